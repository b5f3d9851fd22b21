/*
 * Shows short toasts from a string resource or a plain string, reusing one shared Toast so a new
 * message replaces the text of the one on screen instead of queuing another toast.
 */
package com.ixterio.sgj.libbese.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Created on the first call from the application context rather than the passed one, then only
     * its text changes on later calls.
     */
    private static Toast toast = null;

    /**
     * 显示Toast
     * @param context 上下文
     * @param msgId 字符串id
     */
    public static void showToast(Context context, @StringRes int msgId) {
        // A zero resource id or null context makes the call do nothing.
        if (msgId == 0 || context == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), context.getString(msgId), Toast.LENGTH_SHORT);
        } else {
            toast.setText(context.getString(msgId));
        }
        toast.show();
    }

    public static void showToast(Context context, String msg) {
        if (msg == null || context == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}

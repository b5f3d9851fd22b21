/*
 * A dialog with the loading layout that stays open on outside touches; clear() dismisses it only
 * if it is showing.
 */
package com.ixterio.sgj.libbese.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ixterio.sgj.libbese.R;

/**
 * 加载中对话框
 */
public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_loading_progress);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 页面销毁时调用, 关闭仍在显示的对话框
     */
    public void clear() {
        if (isShowing()) {
            dismiss();
        }
    }
}

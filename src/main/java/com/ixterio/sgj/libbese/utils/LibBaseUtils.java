/*
 * Static helpers for Android context, resources and screen metrics, RecyclerView setup, the app's
 * dependency component, intent extras, toast messages sent through AppManager, and the current
 * process name. Each method stands alone and keeps no state.
 */
package com.ixterio.sgj.libbese.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.ixterio.sgj.libbese.base.App;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.integration.AppManager;

public class LibBaseUtils {

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = getResources(context).getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: density
        // 2.75 and 10 dp give 27.5 + 0.5, cast to 28.
        return (int) (displayMetrics.density * dp + 0.5f);
    }


    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static String getString(Context context, int resId) {
        return getResources(context).getString(resId);
    }

    /**
     * 通过AppManager发送消息
     */
    public static void sendEventMessage(String info) {
        Message msg = new Message();
        // AppManager shows the text in obj as a toast.
        msg.what  = AppManager.SHOW_MESSAGE;
        msg.obj = info;
        msg.arg1 = 0;
        AppManager.post(msg);
    }

    public static int getScreenWidth(Context context) {
        return getResources(context).getDisplayMetrics().widthPixels;
    }

    /*********
     * 设置RecycleView
     */
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes never alter its own dimensions, so it
        // can skip re-measuring itself on item updates.
        recyclerView.setHasFixedSize(true);
        //添加动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    public static AppComponent getAppComponent(Context context) {
        // The null check runs first, so a null context fails with "android.content.Context cannot
        // be null" rather than a bare NullPointerException from getApplicationContext; an
        // application class that is not an App fails with IllegalStateException.
        Preconditions.checkNotNullFormat(context, "%s cannot be null",
                Context.class.getName());
        Preconditions.checkState(context.getApplicationContext() instanceof App,
                "Application does not implements App");

        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * The extras of the activity's intent; null for a null activity or an intent without extras.
     */
    public static Bundle getBundle(Activity activity) {
        if (activity == null) {
            return null;
        }
        return activity.getIntent().getExtras();
    }
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Finds the running-process entry whose pid equals this process and returns its name; an
        // empty string means no entry matched.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }
}

/*
 * Collects log lines in one static in-memory buffer, only while the app is debuggable, and returns
 * the whole text through getLog. The buffer is never cleared and lasts as long as the process.
 */
package com.ixterio.sgj.libbese.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 输出日志到缓存区
 */
public class OfflineLogger {

    private static StringBuilder logBuffer = new StringBuilder();

    /**
     * 输出日志到缓存区
     */
    public static void append(Context context, String log){
        if(isDebuggable(context)){
            logBuffer.append("------------------------------------------\n");
            logBuffer.append("| ");
            logBuffer.append(log);
            logBuffer.append("\n");
        }
    }

    public static String getLog() {
        return logBuffer.toString();
    }

    /** 判断是否在debug状态 */
    private static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // Any exception here, including one from a null context, is caught and treated as not
            // debuggable, so append then records nothing.
            debuggable = (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debuggable;
    }

}

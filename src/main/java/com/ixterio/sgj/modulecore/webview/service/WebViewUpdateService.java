/*
 * Started service that does no work: each start ends the service at once, and binding returns no
 * interface.
 */
package com.ixterio.sgj.modulecore.webview.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 启动后检查网页离线包；当前没有离线包，启动即结束
 */
public class WebViewUpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // stopSelf with this startId stops the service only if no newer start request has come in
        // since this one.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

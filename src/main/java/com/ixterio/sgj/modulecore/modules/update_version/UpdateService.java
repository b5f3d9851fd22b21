/*
 * Background service that starts an APK download for the URL in its start Intent and registers
 * UpdateBoradcast for DownloadManager's completion broadcast. When a url_porce_update value other
 * than -1 is passed, it also watches the downloads provider and posts MessageEvent 6001 with the
 * current percentage. onDestroy releases the URL in UpdateAppTool and unregisters the listeners.
 */
package com.ixterio.sgj.modulecore.modules.update_version;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.ixterio.sgj.modulecore.event.MessageEvent;

import org.simple.eventbus.EventBus;

public class UpdateService extends Service {
    public static final String URL_PARAM = "update_url";
    /**
     * Percentage at which the progress observer unregisters itself.
     */
    public static final int PROGRESSCOMPLETE = 100;

    /**
     * 下载包管理类
     */
    private UpdateAppTool mTool;

    /**
     * 下载的链接地址
     */
    private String mUrl;

    /**
     * 广播监听，完成后的操作
     */
    private UpdateBoradcast mBroadCast;

    /**
     * 监听当前下载进度
     */
    private DowncontentResolver mResolver;

    /**
     * apk版本号
     */
    public static String mVersionCode = "0";

    /**
     * 传入的强制更新标记
     */
    private int mPorceUpdate;

    /**
     * 未传入强制更新标记时的默认值
     */
    private int porceUpdateDate = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开启服务下载
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mTool = UpdateAppTool.singleTon(this);
        mUrl = intent.getStringExtra(URL_PARAM);
        // -1 means no forced-update flag was passed; UpdateChecker sends 1 only for forced
        // updates.
        mPorceUpdate = intent.getIntExtra("url_porce_update", porceUpdateDate);
        String channel = Uri.parse(mUrl).getQueryParameter("channel");
        // Must produce the same file name as UpdateAppTool.updateApp, or the receiver looks for
        // the wrong file.
        String fileName = TextUtils.isEmpty(channel) ? "sgj.apk" : channel + ".apk";
        mBroadCast = new UpdateBoradcast(this, fileName);
        mTool.updateApp(mUrl);     //开始下载
        //注册广播监听
        registerReceiver(mBroadCast, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        //监听当前下载进度
        if (porceUpdateDate != mPorceUpdate) {
            // With a null Handler, onChange is delivered on a binder thread, not the main thread.
            mResolver = new DowncontentResolver(null);
            getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), true,
                    mResolver);
        }
        // START_NOT_STICKY: the service is not recreated after its process is killed unless start
        // intents are still pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releases the URL so a later check can enqueue it again.
        mTool.finish(mUrl);//执行完后退出此下载链接
        unregisterReceiver(mBroadCast);//取消订阅
        // The observer exists only when a forced-update flag was passed.
        if (mResolver != null) {
            getContentResolver().unregisterContentObserver(mResolver);
        }
        super.onDestroy();
    }

    /**
     * 监听当前下载进度类
     */
    class DowncontentResolver extends ContentObserver {
        public DowncontentResolver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Each change in the downloads provider triggers a fresh query for the most recently
            // enqueued id.
            int progress = mTool.updateProgress();//更新当前下载进度
            EventBus.getDefault().post(new MessageEvent(6001, progress));
            // The observer stops itself at 100 percent; progress below that keeps it registered
            // until onDestroy.
            if (PROGRESSCOMPLETE == progress) {             //如果为100，取消订阅
                getContentResolver().unregisterContentObserver(mResolver);
            }
        }
    }

}

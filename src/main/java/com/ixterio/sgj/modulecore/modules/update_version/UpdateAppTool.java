/*
 * Wraps the system DownloadManager to download an update APK into the public Downloads folder and
 * to report its progress. One process-wide instance holds the application context, the manager and
 * the id of the most recently enqueued download. A static map records the URLs that have downloads
 * in flight, so the same URL is not enqueued twice. Callers get the instance from singleTon, start
 * a download with updateApp, poll updateProgress, and call finish to release the URL.
 */
package com.ixterio.sgj.modulecore.modules.update_version;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppTool {
    /** Log打印的Tag */
    private static final String TAG = UpdateAppTool.class.getSimpleName();

    /** 当前上下文信息 */
    private Context mContext;

    /** 下载的apk文件名 */
    private String mApkFileName;

    /** 下载标识符 */
    private long mDownLoadId;

    /** 单例 */
    private static volatile UpdateAppTool mTool;

    /** 用来存储在下载任务 */
    private static Map<String, Long> mDownLoadQueue;

    /** 下载管理 */
    private DownloadManager mDownloadManager;

    /**
     * 私有构造方法，构造方法中初始化相应属性
     */
    private UpdateAppTool(Context mContext) {
        // Stores the application context rather than the passed one, because the singleton
        // outlives whichever Activity or Service created it.
        this.mContext = mContext.getApplicationContext();
        // The map is static but is only created here, so isDownloading checks that the instance
        // exists before it reads the map.
        mDownLoadQueue = new HashMap<String, Long>();
        mDownloadManager = (DownloadManager) this.mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public DownloadManager getmDownloadManager() {
        return mDownloadManager != null ? mDownloadManager : null;
    }

    /**
     * 单例
     */
    public static UpdateAppTool singleTon(Context context) {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (mTool == null) {
            synchronized (UpdateAppTool.class) {
                if (mTool == null) {
                    mTool = new UpdateAppTool(context);
                }
            }
        }
        return mTool;
    }

    /**
     * 初始化下载
     */
    public void updateApp(String url) {
        try {
            if (!isDownloading(url)) {
                Uri uri = Uri.parse(url);
                String channel = uri.getQueryParameter("channel");
                // The file name follows the URL's channel query parameter: ...?channel=abc gives
                // abc.apk, and a URL with no channel gives sgj.apk. UpdateService derives the same
                // name on its own, so the two rules must change together.
                mApkFileName = TextUtils.isEmpty(channel) ? "sgj.apk" : channel+".apk";
                // Creates the Downloads directory if it is missing, before the old file is checked
                // and the download is directed there.
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/"+mApkFileName;
                File apkFile = new File(filePath);
                // Removes an earlier file with the same name, so the later lookups by this exact
                // path find the fresh download.
                if(apkFile.exists()){
                    apkFile.delete();
                }
                // Allows mobile and Wi-Fi, but not roaming. The returned id replaces mDownLoadId,
                // which is the only download updateProgress reports on.
                mDownLoadId = mDownloadManager.enqueue(new DownloadManager.Request(uri)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                        .setAllowedOverRoaming(false)
                        .setTitle("随管家")
                        .setDescription("正在下载...")
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mApkFileName));
                // Marks the URL as in flight until finish removes it.
                mDownLoadQueue.put(url, mDownLoadId);
            } else {
                ToastUtils.showToast(mContext, "正在下载，请稍后。。。");
            }
        } catch (Exception e) {
            // Any failure, such as an unparsable URL or unavailable storage, is printed and the
            // method returns without rethrowing.
            e.printStackTrace();
        }
    }

    /**
     * 下载完成时的操作
     */
    public void finish(String url) {
        try {
            // The entry is removed only when it is present with a nonzero id.
            if (mDownLoadQueue.containsKey(url) && mDownLoadQueue.get(url) != 0) {
                mDownLoadQueue.remove(url);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 判断是否在下载
     *
     * @return true 已在队列中，false 不在队列中
     */
    public static boolean isDownloading(String url) {
        if (mTool != null) {
            // A URL counts as downloading only when it is mapped to a nonzero id.
            return mDownLoadQueue.containsKey(url) && mDownLoadQueue.get(url) != 0 ? true : false;
        }
        // Before the first singleTon call the map does not exist yet, so this reports false.
        return false;
    }

    /**
     * 返回下载进度
     */
    public int updateProgress() {
        DownloadManager.Query query = new DownloadManager.Query();
        // Queries only the most recently enqueued id; before any enqueue this id is 0.
        query.setFilterById(mDownLoadId);
        Cursor cursor = mDownloadManager.query(query);
        int mProgress = 0;
        if (cursor != null && cursor.moveToFirst()) {
            // 获取当前下载量
            int mTotalID = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int mDownID = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int mTotalSize = cursor.getInt(mTotalID);
            int mDownSize = cursor.getInt(mDownID);
            if (mTotalSize != 0) {
                // Example: 3,000,000 of 12,000,000 bytes gives 0.25 × 100 = 25. A total of zero,
                // before the size is known, leaves progress at 0 instead of dividing by zero.
                mProgress = Math.round(mDownSize / (float) mTotalSize * 100);
            }
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
        return mProgress;
    }

}

/*
 * Handles the download-complete broadcast. If the expected APK exists in the public Downloads
 * folder, it starts the install. It then stops the service hosting it and announces completion
 * with MessageEvent 6002. Finally it caches the file path under key_down_file, where UpdateChecker
 * reads it later.
 */
package com.ixterio.sgj.modulecore.modules.update_version;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.utils.Utils;

import java.io.File;

import org.simple.eventbus.EventBus;

public class UpdateBoradcast extends BroadcastReceiver {
    /** 下载好的文件名字 */
    private String mFileName;
    /** 用于记录下载文件路径的上下文 */
    private Context mContext;
    /**
     * @param fileName 下载好文件的名字
     */
    public UpdateBoradcast(Context context, String fileName) {
        // Only the file name is passed in, so it must match the name UpdateAppTool downloads to,
        // or the install step finds no file.
        this.mFileName = fileName;
        this.mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/"+mFileName;
        if(!TextUtils.isEmpty(filePath)){
            File file = new File(filePath);
            if(file.exists()){
                try {
                    // Install errors are printed and swallowed, so the service stop, the event and
                    // the cache write below still run.
                    Utils.installApk(context,filePath);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        //判断广播是否来源于后台服务
        if(context instanceof  Service){
            ((Service)context).stopSelf();
        }
        // The event and the cache write happen even when the file was missing, so key_down_file
        // can name an absent file; UpdateChecker checks that the file exists before using it.
        EventBus.getDefault().post(new MessageEvent(6002));
        //记录下载好apk的文件路径
        ACache.get(mContext).put("key_down_file",filePath);
    }
}

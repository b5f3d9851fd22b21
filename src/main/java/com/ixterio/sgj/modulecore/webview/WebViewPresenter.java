/*
 * Handles photo capture for a WebViewActivity. openCamera or openGallery starts the picker with
 * request code 1001 or 1002, and handleActivityResult, fed the activity's result, settles the
 * photo path and hands the work to a pool thread. That thread compresses the photo to a temp file,
 * passing maxPhotoSizeKb as the size limit, then base64-encodes it and posts a RequestPhotoEvent
 * on the event bus. MyHandler shows the activity's dialog before this work and dismisses it
 * afterwards. The worker reads photoPath and maxPhotoSizeKb, so both must be set before a result
 * arrives.
 */
package com.ixterio.sgj.modulecore.webview;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixterio.sgj.libbese.mvp.BasePresenter;
import com.ixterio.sgj.libbese.utils.PhotoUtils;
import com.ixterio.sgj.modulecore.utils.KdFileUtils;
import com.ixterio.sgj.modulecore.utils.threadpool.ThreadPoolProxyFactory;
import com.ixterio.sgj.modulecore.webview.bridge.model.PhotoInfo;
import com.ixterio.sgj.modulecore.webview.event.RequestPhotoEvent;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

public class  WebViewPresenter extends BasePresenter {

    /**
     * 照片路径
     */
    private String photoPath = "";

    private WebViewActivity activity;

    private MyHandler handler;

    public WebViewPresenter(WebViewActivity activity) {
        this.activity = activity;
        // Handler's no-argument constructor binds to the calling thread's Looper, so the presenter
        // must be built on the main thread for the dialog calls to run there.
        handler = new MyHandler(activity);
    }

    /**
     * 打开照相机
     */
    public void openCamera() {
        // 照片全路径
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
        // Stored before launching so the result handler knows where the camera wrote the image;
        // the name is "img_" plus the current time in milliseconds and ".jpg".
        photoPath = KdFileUtils.getDirByType(activity, KdFileUtils.CAMERA_SPACE) + fileName;

        // 启动相机程序
        PhotoUtils.takePhoto(activity, photoPath, 1001);
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        PhotoUtils.pickPhoto(activity, 1002);
    }

    private int maxPhotoSizeKb;

    public void setMaxPhotoSizeKb(int maxSizeKb) {
        maxPhotoSizeKb = maxSizeKb;
    }

    /**
     * 图片结果传入后，统一在对应的流程处理
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 is Activity.RESULT_CANCELED, so a cancelled capture or pick does nothing.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 1001:
                handlePhotoResult(requestCode, resultCode, data);
                break;
            case 1002:
                // A gallery result replaces photoPath with the picked image's path; if data is
                // null, the previous path is kept.
                if (data != null) {
                    photoPath = PhotoUtils.getImagePath(activity.getApplicationContext(), data);
                }
                handlePhotoResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    private void handlePhotoResult(int requestCode, int resultCode, Intent data) {
        processPhotoAsync();
    }

    /**
     * 照片压缩和转码放在线程池里面做
     */
    private void processPhotoAsync() {
        ThreadPoolProxyFactory.getThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                // Messages 1 and 2 go through the handler, so the dialog is shown and dismissed on
                // the handler's thread rather than on this pool thread.
                handler.sendEmptyMessage(1);
                String picturePath = PhotoUtils.getTempImagePath(activity);
                PhotoUtils.compressImage(photoPath, picturePath, maxPhotoSizeKb, 100, 5, 1280.0F, 720.0F);
                String photoBase64 = KdFileUtils.fileToBase64(picturePath);
                EventBus.getDefault().post(new RequestPhotoEvent(new PhotoInfo(photoBase64)));
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * 照片处理弹窗的 Handler，处理弹窗状态
     */
    public class MyHandler extends Handler {

        private WeakReference<WebViewActivity> activityRef;

        public MyHandler(WebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the activity be collected; once it is gone, messages are
            // dropped.
            WebViewActivity activity = activityRef.get();
            if (activity == null) return;

            switch (msg.what) {
                case 1:
                    activity.getDialog().show();
                    break;
                case 2:
                    activity.getDialog().dismiss();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

}

/*
 * Event that carries the PhotoInfo of one processed photo, which the constructor stores and
 * getData hands back.
 */
package com.ixterio.sgj.modulecore.webview.event;

import com.ixterio.sgj.modulecore.webview.bridge.model.PhotoInfo;

/**
 * 选择/拍摄的照片处理完成
 */
public class RequestPhotoEvent {

    private PhotoInfo data;

    public RequestPhotoEvent(PhotoInfo data) {
        this.data = data;
    }

    public PhotoInfo getData() {
        return data;
    }
}

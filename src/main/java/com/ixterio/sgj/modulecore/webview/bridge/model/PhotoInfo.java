/*
 * Immutable holder of one base64 image string, set once in the constructor.
 */
package com.ixterio.sgj.modulecore.webview.bridge.model;

/**
 * requestUploadPhoto 回传给页面的图片（base64）
 */
public class PhotoInfo {

    private String base64;

    public PhotoInfo(String base64) {
        this.base64 = base64;
    }
}

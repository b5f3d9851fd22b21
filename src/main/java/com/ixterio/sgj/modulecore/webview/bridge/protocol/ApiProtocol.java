package com.ixterio.sgj.modulecore.webview.bridge.protocol;

/**
 * App Api
 */
public interface ApiProtocol {

    /**
     * 选择上传照片
     *
     * @param cb   回调
     */
    void requestUploadPhoto(int size, String cb);

    /**
     * 获取终端信息
     */
    void getClientInfo(String cb);

    /**
     * 获取用户信息
     */
    void getUserInfo(String cb);

    /**
     * 截图
     */
    void requestScreenShots(String cb);
}

package com.ixterio.sgj.modulecore.webview.bridge.protocol;

/**
 * App Api
 */
public interface AppProtocol {

    /**
     * app登录
     *
     * @param type 登录类型，登录失败携带3
     */
    void goLogin(int type, String cb);

    /**
     * app退出登录
     */
    void goLogout();

    /**
     * app刷新资产状态
     */
    void refreshAssetStatus();

    /**
     * app刷新账户状态
     */
    void refreshAccountStatus();

    /**
     * app开启扫描二维码
     */
    void scanQRcode();

    /**
     * app合作渠道绑定成功
     */
    void cooperationBindSuccess();

    /**
     * app合作渠道绑定
     */
    void cooperationBinding(int type, String cooperationCode);

    /**
     * webview新页面打开
     *
     * @param url url
     * @param cb  回调
     */
    void webviewNewWindowOpen(String url, String cb);

    /**
     * 关闭当前页面
     */
    void webviewClose();

    /**
     * 刷新当前页面
     */
    void webviewRefresh();

    /**
     * 关闭全部webview页面
     */
    void webviewAllClose();

    /**
     * 返回上一页
     */
    void webviewGoBack();

    /**
     * 设置返回键关闭的步数
     */
    void webviewGetBackClose(String isOpenBackClose);

    /**
     * 开启一个流程
     */
    void webviewStartFlow();

    /**
     * 结束一个流程
     */
    void webviewEndFlow();

    /**
     * 关闭一个流程
     */
    void webviewCloseFlow();

    /**
     * 分享
     */
    void share(String config);
}

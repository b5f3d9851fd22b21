package com.ixterio.sgj.modulecore.webview.bridge.protocol;

/**
 * 启动网关
 */
public interface LaunchProtocol {
    /**
     * 默认方法
     *
     * @param p 可选页面
     */
    void defaultMethod(String p);
}

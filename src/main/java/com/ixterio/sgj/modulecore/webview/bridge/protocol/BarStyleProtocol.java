package com.ixterio.sgj.modulecore.webview.bridge.protocol;

/**
 * H5 修改标题栏动作
 */
public interface BarStyleProtocol {

    /**
     * 默认方法
     *
     * @param opt    1修改标题，其他刷新当前页面
     * @param config 标题
     */
    void defaultMethod(String opt, String config);
}

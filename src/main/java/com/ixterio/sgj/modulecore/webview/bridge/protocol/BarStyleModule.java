/*
 * Lets the page change the native title bar: opt "1" sets config as the title, and any other opt
 * resets the title bar.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

/**
 * H5 修改标题栏动作
 */
public class BarStyleModule extends BaseModule implements BarStyleProtocol {

    @Override
    public void defaultMethod(String opt, String config) {
        if ("1".equals(opt)) {
            getWebViewPage().setPageTitle(config);
        } else {
            getWebViewPage().resetTitleBar();
        }
    }

    @Override
    public String moduleName() {
        return "barStyle";
    }
}

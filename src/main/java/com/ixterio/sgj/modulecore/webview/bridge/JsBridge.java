/*
 * Routes bridge URLs from a web page to registered JS modules. registerModules fills the shared
 * JsBridgeConfig map. dispatch finds a module by the URL's authority, binds it to the current
 * WebView and page, and passes the method name and raw query to Processor.invoke. registerModules
 * must run before dispatch, or every URL returns false.
 */
package com.ixterio.sgj.modulecore.webview.bridge;

import android.webkit.WebView;

import com.ixterio.sgj.modulecore.webview.bridge.protocol.ApiModule;
import com.ixterio.sgj.modulecore.webview.bridge.protocol.AppModule;
import com.ixterio.sgj.modulecore.webview.bridge.protocol.BarStyleModule;
import com.ixterio.sgj.modulecore.webview.bridge.protocol.JsModule;
import com.ixterio.sgj.modulecore.webview.bridge.protocol.LaunchModule;
import com.ixterio.sgj.modulecore.webview.bridge.protocol.Processor;

import java.util.Map;

public class JsBridge {

    /**
     * 注册所有的js业务供js调用
     */
    public static void registerModules() {
        JsBridgeConfig.getInstance().addModules(
                new ApiModule(),
                new AppModule(),
                new BarStyleModule(),
                new LaunchModule()
        );
    }

    /**
     * 分发js调用
     *
     * @param url  js协议
     * @param view webview
     */
    public static boolean dispatch(String url, WebView view, IWebViewPage iWebViewPage) {
        String authority = ProtocolUtils.parseAuthority(url);
        String methodName = ProtocolUtils.parseMethodName(url);
        String queryString = ProtocolUtils.getQueryString(url);
        Map<String, JsModule> modules = JsBridgeConfig.getInstance().getModules();
        if (modules.containsKey(authority)) {
            JsModule module = modules.get(authority);
            // Each module is a single shared instance, so this rebinding makes it act on the
            // WebView and page of the latest dispatch.
            module.setWebView(view, iWebViewPage);
            /**交给对应的模块处理该协议*/
            return Processor.invoke(methodName, queryString, module);
        }

        // An unknown authority, or a null one from a failed parse, returns false without touching
        // any module.
        return false;
    }

}

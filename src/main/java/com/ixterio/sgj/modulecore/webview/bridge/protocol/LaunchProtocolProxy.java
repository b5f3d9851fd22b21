/*
 * Forwards the page's defaultMethod call to LaunchProtocol with p read by name from the raw
 * parameter string; other names, or a collected module, give false.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import java.lang.ref.WeakReference;
import java.util.Map;

public class LaunchProtocolProxy implements JsModuleProxy {

    WeakReference<LaunchProtocol> mAppModule;

    public LaunchProtocolProxy(LaunchProtocol module) {
        mAppModule = new WeakReference<>(module);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean invoke(String methodName, String param) {
        boolean result = true;
        LaunchProtocol module = mAppModule.get();
        if (module == null)
            return false;
        switch (methodName) {
            case "defaultMethod":
                Map<String, String> map = Utils.getParamsMap(param, new String[]{"p"});
                // A null p arrives as the text "null", which matches none of LaunchModule's pages.
                module.defaultMethod(String.valueOf(map.get("p")));
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}

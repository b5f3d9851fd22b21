/*
 * Forwards the page's defaultMethod call to BarStyleProtocol with opt and config read by name from
 * the raw parameter string; any other name, or a module that has been collected, gives false.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BarStyleProtocolProxy implements JsModuleProxy {

    WeakReference<BarStyleProtocol> mAppModule;

    public BarStyleProtocolProxy(BarStyleProtocol module) {
        mAppModule = new WeakReference<>(module);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean invoke(String methodName, String param) {
        boolean result = true;
        BarStyleProtocol module = mAppModule.get();
        if (module == null)
            return false;
        switch (methodName) {
            case "defaultMethod":
                Map<String, String> map = Utils.getParamsMap(param, new String[]{"opt", "config"});
                // String.valueOf turns a null value into the text "null", which BarStyleModule
                // treats as a reset.
                module.defaultMethod(String.valueOf(map.get("opt")), String.valueOf(map.get("config")));
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}

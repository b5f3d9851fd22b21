package com.ixterio.sgj.modulecore.webview.bridge.protocol;

/**
 * Proxy class, calls the module method matching the function name
 */
public interface JsModuleProxy {
    /**
     * @return whether the function was handled
     */
    boolean invoke(String functionName, String param);
}

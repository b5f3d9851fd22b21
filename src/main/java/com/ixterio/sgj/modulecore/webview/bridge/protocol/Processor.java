package com.ixterio.sgj.modulecore.webview.bridge.protocol;

/**
 * Entrance class, builds the proxy matching the protocol the module implements;
 * the proxy runs the business logic of the named method
 */
@SuppressWarnings("unchecked")
public class Processor {

    /**
     * @param methodName method name
     * @param param      method param
     * @param module     proxied module instance
     * @return processed or not
     */
    public static boolean invoke(String methodName, String param, JsModule module) {
        JsModuleProxy proxy = null;
        if(module instanceof LaunchProtocol) {
            proxy = new LaunchProtocolProxy((LaunchProtocol) module);
        }
        if(module instanceof AppProtocol) {
            proxy = new AppProtocolProxy((AppProtocol) module);
        }
        if(module instanceof BarStyleProtocol) {
            proxy = new BarStyleProtocolProxy((BarStyleProtocol) module);
        }
        if(module instanceof ApiProtocol) {
            proxy = new ApiProtocolProxy((ApiProtocol) module);
        }
        if (null == proxy) {
            return false;
        }

        return proxy.invoke(methodName, param);
    }
}

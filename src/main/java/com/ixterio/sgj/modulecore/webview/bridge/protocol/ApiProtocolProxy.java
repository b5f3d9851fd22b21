/*
 * Maps a method name sent by the page to the matching ApiProtocol call, pulling named values out
 * of the raw parameter string with Utils.getParamsMap. It returns false when the weakly held
 * module has been collected or the name matches no case, and true otherwise.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ApiProtocolProxy implements JsModuleProxy {

    WeakReference<ApiProtocol> mAppModule;

    public ApiProtocolProxy(ApiProtocol module) {
        mAppModule = new WeakReference<>(module);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean invoke(String methodName, String param) {
        boolean result = true;
        ApiProtocol module = mAppModule.get();
        if (module == null)
            return false;
        switch (methodName) {
            case "requestUploadPhoto":
                Map<String, String> map = Utils.getParamsMap(param, new String[]{"size", "cb"});
                // A size that is not a decimal integer makes Integer.valueOf throw
                // NumberFormatException, and a null cb value becomes the text "null" through
                // String.valueOf.
                module.requestUploadPhoto(Integer.valueOf(map.get("size")), String.valueOf(map.get("cb")));
                break;
            case "getClientInfo":
                map = Utils.getParamsMap(param, new String[]{"cb"});
                module.getClientInfo(String.valueOf(map.get("cb")));
                break;
            case "getUserInfo":
                map = Utils.getParamsMap(param, new String[]{"cb"});
                module.getUserInfo(String.valueOf(map.get("cb")));
                break;
            case "requestScreenShots":
                map = Utils.getParamsMap(param, new String[]{"cb"});
                module.requestScreenShots(String.valueOf(map.get("cb")));
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}

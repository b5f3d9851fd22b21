/*
 * Maps a method name sent by the page to the matching AppProtocol call. Calls with arguments read
 * them by name from the raw parameter string through Utils.getParamsMap, and the rest are called
 * without looking at param. It returns false when the weakly held module has been collected or the
 * name matches no case, and true once a case has run.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AppProtocolProxy implements JsModuleProxy {

    /**
     * Held weakly so this proxy does not keep the module alive.
     */
    WeakReference<AppProtocol> mAppModule;

    public AppProtocolProxy(AppProtocol module) {
        mAppModule = new WeakReference<>(module);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean invoke(String methodName, String param) {
        boolean result = true;
        AppProtocol module = mAppModule.get();
        if (module == null)
            return false;
        switch (methodName) {
            case "goLogin":
                Map<String, String> map = Utils.getParamsMap(param, new String[]{"type", "cb"});
                // Integer.valueOf throws NumberFormatException when type is not a decimal integer,
                // so no login branch runs.
                module.goLogin(Integer.valueOf(map.get("type")), String.valueOf(map.get("cb")));
                break;
            case "goLogout":
                module.goLogout();
                break;
            case "refreshAssetStatus":
                module.refreshAssetStatus();
                break;
            case "refreshAccountStatus":
                module.refreshAccountStatus();
                break;
            case "scanQRcode":
                module.scanQRcode();
                break;
            case "cooperationBindSuccess":
                module.cooperationBindSuccess();
                break;
            case "cooperationBinding":
                // Here type and cooperationCode are read, and a null cooperationCode value reaches
                // the module as the text "null" through String.valueOf.
                map = Utils.getParamsMap(param, new String[]{"type", "cooperationCode"});
                module.cooperationBinding(Integer.valueOf(map.get("type")), String.valueOf(map.get("cooperationCode")));
                break;
            case "webviewNewWindowOpen":
                map = Utils.getParamsMap(param, new String[]{"url", "cb"});
                module.webviewNewWindowOpen(String.valueOf(map.get("url")), String.valueOf(map.get("cb")));
                break;
            case "webviewClose":
                module.webviewClose();
                break;
            case "webviewRefresh":
                module.webviewRefresh();
                break;
            case "webviewAllClose":
                module.webviewAllClose();
                break;
            case "webviewGoBack":
                module.webviewGoBack();
                break;
            case "webviewGetBackClose":
                map = Utils.getParamsMap(param, new String[]{"isOpenBackClose"});
                // The raw text is passed on so the module decides whether it is numeric.
                module.webviewGetBackClose(String.valueOf(map.get("isOpenBackClose")));
                break;
            case "webviewStartFlow":
                module.webviewStartFlow();
                break;
            case "webviewEndFlow":
                module.webviewEndFlow();
                break;
            case "webviewCloseFlow":
                module.webviewCloseFlow();
                break;
            case "share":
                map = Utils.getParamsMap(param, new String[]{"config"});
                // The config text is forwarded as is; AppModule.share does its own parsing and
                // error handling.
                module.share(String.valueOf(map.get("config")));
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}

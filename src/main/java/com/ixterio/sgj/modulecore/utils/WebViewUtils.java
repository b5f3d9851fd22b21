/*
 * Maps web-page navigation button types to icons and opens links whose host is the fixed launch
 * host. Those links are routed through ARouter either to a route path or to the in-app web view.
 */
package com.ixterio.sgj.modulecore.utils;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.modulecore.R;

public class WebViewUtils {

    /**
     * Unknown types return 0; a null type throws, as any switch on a null String does.
     */
    public static int getNavIconRes(String type) {
        int resId = 0;
        switch (type) {
            case "refresh":
                resId = R.mipmap.icon_nav_refresh_black;
                break;
            case "setting":
                resId = R.mipmap.icon_nav_settings;
                break;
            default:
                break;
        }
        return resId;
    }

    public static void openLaunchUrl(String url) {
        if (isLaunchHost(url)) {
            // With no '?', indexOf gives −1, so the whole URL becomes the query.
            String query = url.substring(url.indexOf('?') + 1);
            String id = "";
            String type = "0";//为1时按路由路径跳转，其余跳转webView
            if (query.startsWith("url=")) {
                // For a url= query, id runs from after the prefix to 24 characters before the end
                // and type is the last character; for a type= query, type is the sixth character
                // and id starts at the twelfth.
                id = query.substring(4, query.length() - 24);
                type = query.substring(query.length() - 1);
            } else if (query.startsWith("type=")) {
                id = query.substring(11);
                type = query.substring(5, 6);
            }
            // Type 1 builds a route from id after its first 12 characters; every other type, 2
            // included, opens the web view with id as its url.
            if (BkValueUtils.parseIntSafe(type) == 1) {
                ARouter.getInstance().build(id.substring(12)).navigation();
            } else if (BkValueUtils.parseIntSafe(type) == 2) {
                ARouter.getInstance().build("/base/webview").withString("url", id).navigation();
            } else {
                ARouter.getInstance().build("/base/webview").withString("url", id).navigation();
            }
        }
    }

    private static boolean isLaunchHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase("launch.app.example");
    }
}

/*
 * Helpers for the JS bridge. They split a bridge URL into its authority, a camel-case method name
 * and the raw query string. They also fill UserInfo and ClientInfo beans from the user service,
 * the global token, device utilities and android.os.Build fields, so the web side can read them.
 */
package com.ixterio.sgj.modulecore.webview.bridge;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.arouter.entities.UserBean;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.modulecore.utils.Utils;
import com.ixterio.sgj.modulecore.webview.bridge.model.ClientInfo;
import com.ixterio.sgj.modulecore.webview.bridge.model.UserInfo;

public class ProtocolUtils {

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo(Activity activity) {
        // The user service is looked up by ARouter path. If none is found, an empty UserInfo comes
        // back with every field unset.
        IUserService userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        UserInfo u = new UserInfo();
        if (userService != null) {
            UserBean userInfo = userService.getUserBean();
            u.setIcon("");
            u.setName(userInfo.realName);
            u.setPhone(userInfo.phone);
            u.setEmail(userInfo.email);
            u.setDegree(userInfo.degree);
            u.setTokenKey("finToken");
            // The token is read from GlobalToken for the given activity, and its key name is fixed
            // as finToken just above.
            u.setToken(GlobalToken.getInstance(activity).getToken().getToken());
            u.setUdid(DeviceUtils.getUdid(activity));

        }
        return u;
    }

    /**
     * 获取设备信息
     */
    public static ClientInfo getClientInfo(Activity activity) {
        ClientInfo u = new ClientInfo();
        u.setVersion(Utils.getVersionName(activity));
        u.setNetworktype(DeviceUtils.getNetworkType(activity));
        u.setOs("android");
        u.setChannel(Utils.getMetaData(activity, "CHANNEL"));
        u.setMyMoneyVersion("");
        u.setClientOsversion(Build.VERSION.RELEASE);

        u.setIpAddress(DeviceUtils.getIpAddress(activity));
        u.setUdid(DeviceUtils.getUdid(activity));
        u.setDeviceBrand(Build.BRAND);
        u.setDeviceModel(Build.MODEL);
        u.setGitSha("");

        return u;
    }


    /**
     * 获取协议main值
     */
    public static String parseAuthority(String uriString) {
        String result = "";
        try {
            // Any parse exception is swallowed and the empty-string default is kept. getAuthority
            // can itself return null for a URL with no authority.
            result = Uri.parse(uriString).getAuthority();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 获取方法名称。
     * 传入   158tty://webView/getPage/url?params=1231231&method=1231231
     * 获取  getPageUrl
     */
    public static String parseMethodName(String uriString) {
        Uri uri = Uri.parse(uriString);
        StringBuffer buffer = new StringBuffer();

        // Path segments are joined in camel case: the first is lowercased at its first character
        // and the rest are capitalized. So /GetPage/url gives getPageUrl, and a URL with no path
        // segments gives defaultMethod.
        for (int i = 0; i < uri.getPathSegments().size(); i++) {
            String segment = uri.getPathSegments().get(i);
            if (i == 0) {
                buffer.append(decapitalize(segment));
            } else {
                buffer.append(capitalize(segment));
            }
        }
        if (buffer.length() > 0) {
            return buffer.toString();
        }
        return "defaultMethod";
    }

    /**
     * 获取协议查询参数
     */
    public static String getQueryString(String uriString) {
        // Everything after the first '?' is returned undecoded, including any fragment. A URL with
        // no '?' gives an empty string.
        if (uriString.contains("?")) {
            return uriString.substring(uriString.indexOf('?') + 1);
        }
        return "";
    }

    /**
     * Changes only the first character and leaves the rest as is. An empty string throws at
     * charAt(0).
     */
    public static String decapitalize(String str) {
        if (!Character.isLowerCase(str.charAt(0))) {
            return new StringBuilder(str.length()).append(Character.toLowerCase(str.charAt(0))).append(str.substring(1)).toString();
        }
        return str;
    }

    /**
     * Uppercases only the first character, so url becomes Url while URL stays URL. An empty string
     * throws here too.
     */
    public static String capitalize(String str) {
        if (!Character.isUpperCase(str.charAt(0))) {
            return new StringBuilder(str.length()).append(Character.toUpperCase(str.charAt(0))).append(str.substring(1)).toString();
        }
        return str;
    }
}

/*
 * Static helpers over Android system services: float density conversions and screen sizes, hiding
 * and showing the soft keyboard, classifying the active network into the NETWORK_* codes, and
 * reading the device id, app version name and a local IPv4 address. Nothing is cached; each call
 * asks the system again. The id, version and address lookups return "" when nothing is found
 * instead of throwing.
 */
package com.ixterio.sgj.libbese.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备相关工具类
 */
public class DeviceUtils {

    /**
     * 网络类型：0 无网络，1 WIFI，2 2G，3 3G，4 4G，5 其他
     */
    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_2G = 2;
    private static final int NETWORK_3G = 3;
    private static final int NETWORK_4G = 4;
    private static final int NETWORK_OTHER = 5;

    /**
     * dp 转 px，不取整
     */
    public static float dp2px(Context context, float dp) {
        // Unlike DensityUtils the result is not rounded, e.g. 3dp at density 2.75 gives 8.25px.
        return dp * getDensity(context);
    }

    /**
     * sp 转 px，不取整
     */
    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return LibBaseUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度，取系统的status_bar_height，没有时返回0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 收起软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view in the focused window can close the
        // keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 收起页面当前焦点所在的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still carries the window token, so the keyboard
            // is closed anyway.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }

    /**
     * 弹出软键盘，view先获取焦点
     */
    public static void showSoftInput(Context context, View view) {
        // showSoftInput acts on the view that holds input focus, so focus is forced first;
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isNetworkConnected(Context context) {
        return getNetworkType(context) != NETWORK_NONE;
    }

    /**
     * @return 见 NETWORK_* 常量，无网络时为0
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Ethernet, Bluetooth and any other non-mobile transport fall into NETWORK_OTHER.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_OTHER;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            // Every mobile subtype not listed above, including UMTS, HSPA and unknown or newer
            // ones, counts as 3G; only LTE is reported as 4G.
            default:
                return NETWORK_3G;
        }
    }

    /**
     * 设备唯一标识（ANDROID_ID），取不到时返回""
     */
    public static String getUdid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * 应用版本名，取不到时返回""
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 fetches only the basic PackageInfo, which already holds versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 第一个非回环的IPv4地址，没有时返回""
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are scanned in the order the system lists them and the
            // first match wins, so with Wi-Fi and mobile both up the result depends on that order.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte raw address is IPv4; IPv6 addresses have 16 bytes and are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a SocketException from the interface lookup, ends the scan
            // and the method returns "".
            e.printStackTrace();
        }
        return "";
    }
}

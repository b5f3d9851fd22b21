/*
 * Groups app-level helpers: lookups of the package version and manifest meta-data, APK install
 * through the system installer, ARGB color interpolation, and validation and masking of account
 * text. formatAccount ties the last group together, using isPhoneNumber to choose between
 * formatPhone and formatEmail.
 */
package com.ixterio.sgj.modulecore.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Eleven digits starting with 1; surrounding whitespace is trimmed before matching.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Whole numbers only, with an optional minus; "1.5" fails.
     */
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+$");

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * application 节点下 meta-data 的值，没有时返回空串
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns non-string entries, such as an integer meta-data value, into
            // their text form.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 交给系统安装器安装 apk，7.0 以上通过 FileProvider 授权
     */
    public static void installApk(Context context, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because context may be a non-Activity context, which cannot start an activity
        // without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest as the package name
            // plus ".fileprovider", and the file must lie in its configured paths. Otherwise
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Lets the installer read the content URI. Android 7.0 and above refuse file URIs
            // passed to other apps, hence the branch.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 按 fraction 在两个颜色之间取色；withAlpha 为 false 时透明度取 endColor 的
     */
    public static int evaluateColor(int startColor, int endColor, float fraction, boolean withAlpha) {
        int startA = (startColor >> 24) & 0xff;
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >> 8) & 0xff;
        int startB = startColor & 0xff;
        int endA = (endColor >> 24) & 0xff;
        int endR = (endColor >> 16) & 0xff;
        int endG = (endColor >> 8) & 0xff;
        int endB = endColor & 0xff;
        // Each channel moves linearly by fraction. From 0xFF000000 to 0xFFFFFFFF at 0.5, each
        // color channel gives 127.5, truncated to 127, so the result is 0xFF7F7F7F.
        int a = withAlpha ? (int) (startA + (endA - startA) * fraction) : endA;
        return (a << 24)
                | ((int) (startR + (endR - startR) * fraction) << 16)
                | ((int) (startG + (endG - startG) * fraction) << 8)
                | (int) (startB + (endB - startB) * fraction);
    }

    public static boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text.trim()).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * 13812345678 -> 138****5678
     */
    public static String formatPhone(String phone) {
        // Keeps the first 3 and last 4 characters. Text shorter than 7 comes back unchanged, and
        // exactly 7 hides nothing: "1234567" gives "123****4567".
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * abcdef@mail.com -> ab****@mail.com
     */
    public static String formatEmail(String email) {
        if (email == null || email.indexOf('@') < 0) {
            return email;
        }
        int at = email.indexOf('@');
        String name = email.substring(0, at);
        String shown = name.length() > 2 ? name.substring(0, 2) : name.substring(0, Math.min(1, name.length()));
        return shown + "****" + email.substring(at);
    }

    /**
     * 手机号或邮箱账号打码显示
     */
    public static String formatAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        // Anything that is not a phone number goes to formatEmail, which returns text without '@'
        // unchanged.
        return isPhoneNumber(account) ? formatPhone(account) : formatEmail(account);
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixterio.sgj.modulecore.app.SGJApp;

/**
 * Settings kept in the application's preferences: the analytics app key, the launch count and
 * whether a gesture password is set.
 */
public class AppSettings {

    static final String PREFS = "app_settings";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "first_launch";

    static SharedPreferences prefs() {
        return SGJApp.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getAppKey() {
        return prefs().getString(KEY_APP_KEY, null);
    }

    public static void setAppKey(String appKey) {
        prefs().edit().putString(KEY_APP_KEY, appKey).apply();
    }

    public static int getLaunchCount() {
        return prefs().getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static void increaseLaunchCount() {
        prefs().edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1).apply();
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    /**
     * The gesture password is on while a pattern is stored.
     */
    public static boolean isGesturePasswordEnabled() {
        return PatternStore.getPattern() != null;
    }
}

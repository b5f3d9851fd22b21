package com.ixterio.sgj.libbese.theme;

import android.app.Activity;
import android.content.Context;

import com.ixterio.sgj.libbese.R;

/**
 * 皮肤切换：主题类型 1 深色，3 蓝色，4 红色（默认），保存在SharedPreferences
 */
public class ThemeUtils {

    private static final String PREFS_NAME = "sgj_theme";
    private static final String KEY_THEME_TYPE = "theme_type";

    private static final int THEME_DARK = 1;
    private static final int THEME_BLUE = 3;
    private static final int THEME_RED = 4;

    public static int getThemeType(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_THEME_TYPE, THEME_RED);
    }

    /**
     * Saves the type and, when it changed, notifies every registered ThemeChangeObserver.
     */
    public static void setThemeType(Context context, int themeType) {
        if (getThemeType(context) == themeType) {
            return;
        }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_THEME_TYPE, themeType).apply();
        ThemeChangeHelper.getInstance().notifyByThemeChanged();
    }

    /**
     * Sets the activity's theme to the current skin. Called before the layout is inflated, and
     * again on a change so that later ?attr lookups give the new colours.
     */
    public static void applyTheme(Activity activity) {
        switch (getThemeType(activity)) {
            case THEME_DARK:
                activity.setTheme(R.style.SgjTheme_Dark);
                break;
            case THEME_BLUE:
                activity.setTheme(R.style.SgjTheme_Blue);
                break;
            default:
                activity.setTheme(R.style.SgjTheme_Red);
                break;
        }
    }
}

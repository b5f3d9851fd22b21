/*
 * Keeps one process-wide list of theme observers; notifyByThemeChanged calls them in registration
 * order.
 */
package com.ixterio.sgj.libbese.theme;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题变更通知：页面注册后，ThemeUtils.setThemeType切换主题时逐个回调
 */
public class ThemeChangeHelper {

    private static final ThemeChangeHelper instance = new ThemeChangeHelper();

    private final List<ThemeChangeObserver> observers = new ArrayList<>();

    private ThemeChangeHelper() {
    }

    public static ThemeChangeHelper getInstance() {
        return instance;
    }

    public void register(ThemeChangeObserver observer) {
        // contains compares with equals, so registering the same observer twice is a no-op and it
        // is notified once per change.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregister(ThemeChangeObserver observer) {
        // Removing a null or unregistered observer changes nothing.
        observers.remove(observer);
    }

    /**
     * Works on a copy, so observers may unregister themselves while being notified.
     */
    public void notifyByThemeChanged() {
        for (ThemeChangeObserver observer : new ArrayList<>(observers)) {
            observer.notifyByThemeChanged();
        }
    }
}

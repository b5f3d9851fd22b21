package com.ixterio.sgj.libbese.theme;

/**
 * 主题（皮肤）变更监听，通过ThemeChangeHelper注册
 */
public interface ThemeChangeObserver {

    /**
     * 主题变更后回调，此时新主题已写入，ThemeUtils.getThemeType返回新值
     */
    void notifyByThemeChanged();
}

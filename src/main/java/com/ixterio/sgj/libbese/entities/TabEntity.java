/*
 * Value object holding a tab's title and its selected and unselected icon ints, each returned
 * unchanged by its CustomTabEntity getter. All three are set once in the constructor, and nothing
 * changes them afterwards.
 */
package com.ixterio.sgj.libbese.entities;

import com.ixterio.sgj.libbese.view.tablayout.listener.CustomTabEntity;

/**
 * 一个Tab的标题和选中/未选中图标, 供CommonTabLayout使用
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    /**
     * The icon ints are stored as given, with no check on their values.
     */
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}

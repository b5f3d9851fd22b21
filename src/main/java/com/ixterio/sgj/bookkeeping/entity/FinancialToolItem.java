/*
 * Mutable holder for one tools-grid cell: an icon id, a title, a subtitle and a route, stored and
 * returned unchanged.
 */
package com.ixterio.sgj.bookkeeping.entity;

/**
 * One tool of the tools grid; path is the ARouter route it opens.
 */
public class FinancialToolItem {

    /**
     * A primitive int, so a cell whose icon is never set reads 0 rather than null.
     */
    private int icon;

    private String title;

    private String subTitle;

    private String path;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}

/*
 * Mutable row model read by ListDialog: the title is the row text, a nonzero iconRes is drawn on
 * the left, and selected shows the check mark.
 */
package com.ixterio.sgj.ui.dialog;

/**
 * 列表对话框中的一行: 标题、左侧图标和是否选中
 */
public class ListBean {
    private String title;
    private int iconRes;
    /**
     * ListDialog sets this true for the tapped row and false for every other row.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return 左侧图标资源id, 0为无图标
     */
    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

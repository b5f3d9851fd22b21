/*
 * Mutable holder for one linkable platform: five text fields, each read and written only through
 * its getter and setter, with no checks or derived values.
 */
package com.ixterio.sgj.bookkeeping.entity;

/**
 * A platform the user can link, as the server lists it (cooperation/entrance/list).
 */
public class ChooseBkTypeItem {

    private String title;

    private String subtitle;

    private String description;

    private String iconUrl;

    /**
     * Kept as a plain string; nothing here parses it, and it stays null until set.
     */
    private String bindUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBindUrl() {
        return bindUrl;
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }

}

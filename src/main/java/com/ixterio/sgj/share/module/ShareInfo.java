/*
 * Read-only share content whose title, description and url ShareDialog puts into the WeChat
 * webpage message.
 */
package com.ixterio.sgj.share.module;

/**
 * 页面通过 app.share 传来的分享内容
 */
public class ShareInfo {

    private String title;

    private String description;

    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Read-only wrapper around one list of rows, each row made of five raw strings with no parsing or
 * defaults.
 */
package com.ixterio.sgj.libbese.arouter.entities;

import java.util.List;

/**
 * The me-tab settings sent by the server: the list of entrance rows.
 */
public class SettingConfig {

    /**
     * No initializer: stays null when nothing fills it, so callers check it before looping.
     */
    private List<UserEntranceListBean> userEntranceList;

    public List<UserEntranceListBean> getUserEntranceList() {
        return userEntranceList;
    }

    public static class UserEntranceListBean {

        private String title;

        private String description;

        private String descColor;

        private String thumb;

        private String url;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        /**
         * The colour is kept as text; converting it, for example with Color.parseColor, throws on
         * a malformed value.
         */
        public String getDescColor() {
            return descColor;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }
    }
}

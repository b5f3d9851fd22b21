/*
 * Carries a cooperation's uid, code, icon URL and validity flag, and can write itself to JSON with
 * Gson. The strings start empty and isValid starts false. Gson leaves out only null fields, so a
 * default instance serializes with empty strings rather than dropping those keys.
 */
package com.ixterio.sgj.bookkeeping.entity;

import com.google.gson.Gson;

public class CooperationLinkInfo {
    private String cooperationUid = "";
    private String cooperationCode = "";
    private String iconUrl = "";
    private boolean isValid = false;

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getCooperationUid() {
        return cooperationUid;
    }

    public void setCooperationUid(String cooperationUid) {
        this.cooperationUid = cooperationUid;
    }

    public String getCooperationCode() {
        return cooperationCode;
    }

    public void setCooperationCode(String cooperationCode) {
        this.cooperationCode = cooperationCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Builds a new Gson on each call and serializes every field by its Java name; FinancialAccount
     * reads this same shape back with Gson.fromJson.
     */
    public String toJsonString(){
        return new Gson().toJson(this);
    }
}

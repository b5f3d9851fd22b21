/*
 * Setter-only bean of profile fields plus tokenKey, token and udid for a page. With no getters,
 * its values are read only through direct field access, and any field left unset stays null.
 */
package com.ixterio.sgj.modulecore.webview.bridge.model;

/**
 * getUserInfo 回传给页面的用户信息
 */
public class UserInfo {

    private String icon;
    private String name;
    private String phone;
    private String email;
    private String degree;
    private String tokenKey;
    private String token;
    private String udid;

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

}

/*
 * Setter-only holder of a token key and a token; with no getters, its fields are read only
 * directly.
 */
package com.ixterio.sgj.modulecore.webview.bridge.model;

/**
 * goLogin 回传给页面的登录凭证
 */
public class LoginInfo {

    private String tokenKey;
    private String token;

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

}

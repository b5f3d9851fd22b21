/*
 * A plain holder for an access token, a refresh token and an expiry value, with a getter and
 * setter for each field and no other logic, so JSON tools can fill it field by field.
 */
package com.ixterio.sgj.libbese.http.retofit.entities;

/**
 * 登录 token 信息, 由 GlobalToken 以 JSON 形式保存
 */
public class TokenBean {

    private String token;
    private String refreshToken;
    /**
     * 有效期
     */
    private long expires;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }
}

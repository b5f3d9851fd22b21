package com.ixterio.sgj.modulecore.modules.ssjtoken;

/**
 * oauth2/authorize 返回的令牌
 */
public class SsjTokenBean {

    private String access_token;

    private String token_type;

    private long expires_in;

    private String refresh_token;

    private String scope;

    public String getToken() {
        return access_token;
    }

    /**
     * Seconds, as text: the login code parses it like the other token expiries.
     */
    public String getExpires() {
        return String.valueOf(expires_in);
    }

    public String getRefreshToken() {
        return refresh_token;
    }
}

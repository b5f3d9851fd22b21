package com.ixterio.sgj.mine.mvp.model.entities;

/**
 * Returned by every login call; expires is a string, so parse it before comparing times.
 */
public class LoginBean {

    /**
     * encryptData : xxxxx
     * token : xxxxx
     * expires : 时间戳
     * refreshToken :11111
     */

    public String encryptData;
    public String token;
    public String expires;
    public String refreshToken;
}

/*
 * Token holder whose five public fields, expiresIn included, are strings.
 */
package com.ixterio.sgj.mine.mvp.model.entities;

public class SsjLoginBean {

    public String accessToken;
    public String tokenType;
    public String refreshToken;
    public String expiresIn;
    public String scope;
}

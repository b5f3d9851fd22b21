package com.ixterio.sgj.mine.mvp.model.entities;

/**
 * The "auth" extra the partner app returns after its OAuth sign-in, as JSON {code, redirect_uri}.
 */
public class SsjAuthorBean {
    private String code;
    private String redirect_uri;

    public String getCode() {
        return code;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }
}

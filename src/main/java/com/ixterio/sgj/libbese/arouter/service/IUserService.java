package com.ixterio.sgj.libbese.arouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixterio.sgj.libbese.arouter.entities.UserBean;

public interface IUserService extends IProvider {

    void setLoginState(boolean isLoginState);

    void setToken(String token);

    /**
     * Takes a variable number of strings, so callers may pass none at all.
     */
    void setUserInfo(String... info);

    boolean isLoggedIn();

    String getToken();

    String getPhone();

    String getEmail();

    UserBean getUserBean();

    int getUserId();

    String getNickName();

    String getRealName();

    String getDegree2();

    boolean isBindPhone();

    boolean isRealNameVerified();
}

/*
 * ARouter provider contract for the current user's session: login state, token and the sid and lid
 * values, account and profile details, and the hide-money and voice preferences.
 */
package com.ixterio.sgj.libbese.arouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixterio.sgj.libbese.arouter.entities.UserBean;

public interface IUserService extends IProvider {

    void setHideMoney(boolean hideMoney);

    void setCurrentUserAccount(String account);

    /**
     * Takes a variable number of strings. The expected order and count are set by the
     * implementation.
     */
    void setUserInfo(String... info);

    boolean isLoggedIn();

    String getToken();

    String getSid();

    String getLid();

    UserBean getUserBean();

    int getLevelCode();

    String getLastUserAccount();

    String getRealName();

    String getUserName();

    boolean isOpenVoice();

    boolean isHideMoney();
}

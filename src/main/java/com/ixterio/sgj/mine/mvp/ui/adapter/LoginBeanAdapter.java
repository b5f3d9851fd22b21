/*
 * Copies the token, refresh token and expiry from a TokenBean into a new LoginBean, storing the
 * numeric expiry as its decimal string.
 */
package com.ixterio.sgj.mine.mvp.ui.adapter;

import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;

public class LoginBeanAdapter {
    public LoginBean convert(TokenBean bean){
        LoginBean loginBean=new LoginBean();
        loginBean.token=bean.getToken();
        loginBean.refreshToken=bean.getRefreshToken();
        loginBean.expires=Long.toString(bean.getExpires());
        return  loginBean;
    }
}

/*
 * A model-only contract, with no View, holding the requests the login screens share. Two separate
 * code flows exist. sendSmsCode2 and checkValidateCode2 lead to register2, while
 * sendVerificationCodeToLogin leads to verifyCodeToLogin, which signs in directly.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;

import io.reactivex.Observable;

/**
 * Sign-in and registration requests shared by the new and returning-user login screens.
 */
public interface UserContract {

    interface Model extends IModel {
        Observable<ResponseBean<CommonField>> register2(String phone, String code, String password);

        Observable<ResponseBean<LoginBean>> login2(String userName, String password);

        Observable<ResponseBean<CommonField>> sendSmsCode2(String phone);

        Observable<ResponseBean<CommonField>> getAccountStatus(String username);

        /**
         * Yields a Boolean in the response, whereas the other code requests yield a CommonField or
         * a LoginBean.
         */
        Observable<ResponseBean<Boolean>> checkValidateCode2(String phone, String validateCode);

        Observable<ResponseBean<UserInfoBean>> getUserInfo();

        /**
         * Each of the three sign-ins that return a LoginBean takes its own credential: a WeChat
         * code with a type, a partner code with a redirect, or a phone with a code.
         */
        Observable<ResponseBean<LoginBean>> wxLogin2(String code, String type);

        /**
         * Takes the two values SsjAuthorBean carries, code and redirect_uri.
         */
        Observable<ResponseBean<LoginBean>> authorizeSsjToken(String code, String redirectUri);

        Observable<ResponseBean<CommonField>> sendVerificationCodeToLogin(String phone);

        Observable<ResponseBean<LoginBean>> verifyCodeToLogin(String phone, String code);
    }
}

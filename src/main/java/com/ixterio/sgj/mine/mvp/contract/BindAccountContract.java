/*
 * Declares the screen callbacks and network requests for the linked email and WeChat accounts.
 * Each model request returns an RxJava Observable of a ResponseBean, and its outcome is reported
 * through the matching view callback.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;

import io.reactivex.Observable;

/**
 * The linked accounts: email and WeChat.
 */
public interface BindAccountContract {

    interface View extends IView {
        void onUnbindCodeSent();

        void onUnbindSuccess();

        void onLoginSuccess();

        void showWechatNickname(String name);
    }

    interface Model extends IModel {
        Observable<ResponseBean<CommonField>> sendUnbindCode();

        Observable<ResponseBean<CommonField>> unbind();

        /**
         * Unlike the two unbind requests, this one returns a LoginBean, so the view learns of its
         * success through onLoginSuccess.
         */
        Observable<ResponseBean<LoginBean>> loginWithBindCode(String code);

        Observable<ResponseBean<UserInfoBean>> getUserInfo();
    }
}

package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserCenterBean;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;

import io.reactivex.Observable;

/**
 * Binding a phone to a WeChat sign-in.
 */
public interface WxLoginContract {

    /**
     * Covers binding a phone to a WeChat sign-in. The view toggles loading, runs a resend
     * countdown in seconds, and switches between the bind-phone form and the phone-already-bound
     * state. onLoginComplete ends the flow.
     */
    interface WxLoginView extends IView {
        void setLoading(boolean isLoading);

        void showCountdown(int remainingSeconds);

        void onCountdownFinish();

        void onVerifyCodeSent();

        void showBindPhone();

        void showPhoneBound();

        void onLoginComplete();
    }

    /**
     * The model first checks whether the phone is registered, then sends a code and logs in with
     * it. After that it fetches the user centre and the user info.
     */
    interface WxLoginModel extends IModel {
        Observable<ResponseBean<CommonField>> checkPhoneRegistered(String phone);

        Observable<ResponseBean<CommonField>> sendVerifyCode(String phone);

        /**
         * Signs in from encrypted data alone, with no phone or code.
         */
        Observable<ResponseBean<LoginBean>> loginWithWyCode(String encryptData);

        /**
         * Takes a password as well as the code.
         */
        Observable<ResponseBean<LoginBean>> login(String phone, String validateCode, String password);

        Observable<ResponseBean<UserCenterBean>> getUserCenter(String username);

        Observable<ResponseBean<UserInfoBean>> getUserInfo();
    }
}

/*
 * Binds a new phone in two moves: sendPhoneCode sends a code to the new number, then bindNewPhone
 * submits it. A countdown, reported in whole seconds, paces the resending of codes, and
 * onCountdownFinished ends it.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;

import io.reactivex.Observable;

/**
 * Binding a new phone: its number, then the code sent to it.
 */
public interface BindNewPhoneContract {

    interface View extends IView {
        void onSmsCodeSent();

        void onBindPhoneSuccess();

        void onCountdownTick(int second);

        void onCountdownFinished();
    }

    interface Model extends IModel {
        Observable<ResponseBean<CommonField>> sendPhoneCode(String phone);

        /**
         * Needs the code from an earlier verification (oldCode) as well as the new number and the
         * code sent to it.
         */
        Observable<ResponseBean<CommonField>> bindNewPhone(String oldCode, String phone, String code);

        Observable<ResponseBean<LoginBean>> loginWithPhoneCode(String phone, String code);
    }
}

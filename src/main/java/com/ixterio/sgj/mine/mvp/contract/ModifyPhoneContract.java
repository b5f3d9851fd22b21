/*
 * Covers the first step of a phone change. requestVerifyCode sends a code to the bound phone, and
 * checkPhoneAvailable submits that code; onPhoneAvailable lets the flow continue. The view and
 * model are named ModifyPhoneView and ModifyPhoneModel, not View and Model.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;

import io.reactivex.Observable;

/**
 * Changing the phone, first step: a code sent to the bound phone.
 */
public interface ModifyPhoneContract {

    interface ModifyPhoneView extends IView {
        void onVerifyCodeSent();

        void updateCountdown(int second);

        void onCountdownFinished();

        void onPhoneAvailable();
    }

    interface ModifyPhoneModel extends IModel {
        Observable<ResponseBean<CommonField>> requestVerifyCode();

        Observable<ResponseBean<CommonField>> checkPhoneAvailable(String code);
    }
}

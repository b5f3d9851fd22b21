/*
 * Pairs the single request that sends a bind code to the given email with the callback that
 * reports the code was sent.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;

import io.reactivex.Observable;

/**
 * Binding an email to the account.
 */
public interface BindEmailContract {

    interface View extends IView {
        void onEmailBindCodeSent();
    }

    interface Model extends IModel {
        Observable<ResponseBean<CommonField>> sendEmailBindCode(String email);
    }
}

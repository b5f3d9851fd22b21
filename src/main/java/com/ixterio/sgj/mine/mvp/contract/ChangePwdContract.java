/*
 * Holds one request that takes only the new password and returns a CommonField; success reaches
 * the screen through onChangePasswordSuccess.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.mine.mvp.model.entities.CommonField;

import io.reactivex.Observable;

/**
 * Changing the login password.
 */
public interface ChangePwdContract {

    interface View extends IView {
        void onChangePasswordSuccess();
    }

    interface Model extends IModel {
        Observable<ResponseBean<CommonField>> changePassword(String newPwd);
    }
}

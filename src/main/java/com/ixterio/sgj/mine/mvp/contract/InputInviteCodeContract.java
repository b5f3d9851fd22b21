/*
 * Pairs one bind request with its success callback. bindInviteCode sends both a user id and the
 * code, and it returns an InvitedBind.
 */
package com.ixterio.sgj.mine.mvp.contract;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;
import com.ixterio.sgj.mine.mvp.model.entities.InvitedBind;

import io.reactivex.Observable;

/**
 * Entering the code of the user who invited this one.
 */
public interface InputInviteCodeContract {

    interface View extends IView {
        void onBindSuccess();
    }

    interface Model extends IModel {
        /**
         * InputInviteCodeActivity passes the logged-in user's sid as uid.
         */
        Observable<ResponseBean<InvitedBind>> bindInviteCode(String uid, String code);
    }
}

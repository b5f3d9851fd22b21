/*
 * Defines the contract for the transition screen: the Model checks a cooperation binding using an
 * id and a JSON String and emits a Boolean result, while the View shows and hides progress.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

public interface BkCooperationTransitionContract {

    interface Model extends IModel {

        Observable<ResponseBean<Boolean>> checkCooperationBind(String cooperationId, String jsonString);
    }

    interface View extends IView {

        void showTransitionProgress();

        void hideTransitionProgress();
    }
}

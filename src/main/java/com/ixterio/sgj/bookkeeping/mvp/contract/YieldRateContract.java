/*
 * The model emits one YieldRateInfo through an Observable, and the view shows it or reports the
 * error.
 */
package com.ixterio.sgj.bookkeeping.mvp.contract;

import com.ixterio.sgj.bookkeeping.entity.YieldRateInfo;
import com.ixterio.sgj.libbese.mvp.IModel;
import com.ixterio.sgj.libbese.mvp.IView;

import io.reactivex.Observable;

public interface YieldRateContract {
    interface Model extends IModel {
        Observable<YieldRateInfo> loadYieldRate();
    }

    interface View extends IView {

        void showYieldRate(YieldRateInfo yieldRateInfo);

        void showError(Throwable throwable);
    }
}

/*
 * Loads yield-rate data from the model and sends it to the view. loadYieldRate subscribes on the
 * io scheduler and delivers on the main thread, sending success to showYieldRate and failure to
 * showError. The subscription is registered through addDispose so it is released along with the
 * presenter.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import com.ixterio.sgj.bookkeeping.entity.YieldRateInfo;
import com.ixterio.sgj.bookkeeping.mvp.contract.YieldRateContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class YieldRatePresenter extends BasePresenter<YieldRateContract.Model, YieldRateContract.View> {

    @Inject
    public YieldRatePresenter(YieldRateContract.Model model, YieldRateContract.View view) {
        super(model, view);
    }

    /**
     * 加载收益率数据
     */
    public void loadYieldRate() {
        // Each call starts a new subscription. Repeated calls can have several loads in flight,
        // and each one reports to the view separately.
        Observable<YieldRateInfo> observer = mModel.loadYieldRate();
        addDispose(observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YieldRateInfo>() {
                    @Override
                    public void accept(YieldRateInfo yieldRateInfo) throws Exception {
                        mRootView.showYieldRate(yieldRateInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are handed to the view unchanged, and nothing is retried here.
                        mRootView.showError(throwable);
                    }
                }));
    }
}

/*
 * Presenter for the pure-profit item. Two independent load methods each subscribe to one model
 * stream on the IO scheduler and deliver the result on the main thread. Net profit arrives as a
 * Double for showPureProfit, and its failures go to showError. The liability-ratio entity goes to
 * showLiabilityRatio, and its failures go to showLoadError. Each subscription is registered
 * through addDispose.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainPureProfitItemContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BkMainPureProfitItemPresenter extends BasePresenter<BkMainPureProfitItemContract.Model, BkMainPureProfitItemContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public BkMainPureProfitItemPresenter(BkMainPureProfitItemContract.Model model, BkMainPureProfitItemContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Clears references after the base teardown, as BkMainPresenter does.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadNetProfit() {
        // The guard makes the call a silent no-op when mModel is null; the view gets neither data
        // nor an error.
        if (mModel == null) return;
        Disposable disposable = mModel.loadPureProfit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Double>() {
                    @Override
                    public void accept(Double aDouble) throws Exception {
                        // RxJava 2 never emits null, so this callback always hands the view a real
                        // value.
                        mRootView.showPureProfit(aDouble);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showError(throwable);
                    }
                });
        addDispose(disposable);
    }

    public void loadLiabilityRatio() {
        // Same null guard as loadNetProfit. The two loads do not depend on each other and can be
        // called in either order.
        if (mModel == null) return;
        Disposable disposable = mModel.loadLiabilityRatioTransition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiabilityRatioTransitionEntity>() {
                    @Override
                    public void accept(LiabilityRatioTransitionEntity liabilityRatioTransitionEntity) throws Exception {
                        mRootView.showLiabilityRatio(liabilityRatioTransitionEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.showLoadError(throwable);
                    }
                });
        addDispose(disposable);
    }
}

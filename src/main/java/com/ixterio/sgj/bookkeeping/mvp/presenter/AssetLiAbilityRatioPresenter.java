/*
 * Runs the asset/liability ratio page by delegation: showPureProfit calls loadLiabilityRatio on an
 * injected BkMainPureProfitItemPresenter. That presenter is field-injected, so it is set only
 * after the constructor runs and showPureProfit cannot be used from the constructor. The model and
 * view go to BasePresenter, and onDestroy drops the four framework references after the base
 * teardown.
 */
package com.ixterio.sgj.bookkeeping.mvp.presenter;

import android.app.Application;

import com.ixterio.sgj.bookkeeping.mvp.contract.AssetLiAbilityRatioContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AssetLiAbilityRatioPresenter extends BasePresenter<AssetLiAbilityRatioContract.Model, AssetLiAbilityRatioContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    BkMainPureProfitItemPresenter profitItemPresenter;

    @Inject
    public AssetLiAbilityRatioPresenter(AssetLiAbilityRatioContract.Model model, AssetLiAbilityRatioContract.View rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Adds no login or null check of its own before forwarding.
     */
    public void showPureProfit() {
        profitItemPresenter.loadLiabilityRatio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

/*
 * Shows the net profit card. initView sets cache key 1, the money format and the title, then
 * injects the presenter. loadData asks for the net profit, which arrives through showPureProfit
 * and updates both the display and the shared cache. An absent value shows 0.00 instead of empty
 * text. Unregistering from the EventBus also destroys the presenter.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkMainPureProfitItemComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainPureProfitItemModule;
import com.ixterio.sgj.bookkeeping.entity.LiabilityRatioTransitionEntity;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainPureProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainPureProfitItemPresenter;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class BkMainPureProfitItemView extends BkMainProfitItemView implements BkMainPureProfitItemContract.View {

    @Inject
    BkMainPureProfitItemPresenter presenter;

    public BkMainPureProfitItemView(@NonNull Context context, boolean visible, Lifecycle lifecycle) {
        super(context, visible,lifecycle);
    }

    @Override
    void initView() {
        super.initView();
        // Key 1 is this card's slot in the shared profitCache and must be set before setup reads
        // it.
        profitType = 1;
        profitText.setDecimalFormat(BkValueUtils.getMoneyFormat());
        titleText.setText(R.string.bk_main_profit_pure);
        injectDependencies();
    }

    private void injectDependencies() {
        DaggerBkMainPureProfitItemComponent.newBuilder()
                .appComponent(LibBaseUtils.getAppComponent(getContext()))
                .bkAppModule(new BkAppModule())
                .bkMainPureProfitItemModule(new BkMainPureProfitItemModule(this))
                .build()
                .injectBkMainPureProfitItemView(this);
    }

    @Override
    public void loadData() {
        presenter.loadNetProfit();
    }

    @Override
    public void showPureProfit(double pureProfit) {
        // The previous profit is passed first, so showProfit can skip animation when nothing
        // changed.
        updateProfit(profitVisible, profit, pureProfit);
        setProfit(pureProfit);
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showLiabilityRatio(LiabilityRatioTransitionEntity liabilityRatio) {

    }

    @Override
    public void showLoadError(Throwable e) {

    }

    @Override
    public Activity getActivity() {
        return (Activity) getContext();
    }

    @Override
    public void release() {
        presenter.onDestroy();
    }

    @Override
    public void unregisterEventBus() {
        // Unregistering also destroys the presenter through release, so one call does both.
        super.unregisterEventBus();
        release();
    }

    @Override
    public void reinjectDependencies() {
        injectDependencies();
    }

    @Override
    void clearProfit() {
        // A null value shows 0.00 here, not the empty text of the base.
        profitText.setText("0.00");
    }

    @Override
    void showProfit(Double o, Double n) {
        // Sets n directly and animates only when it differs from o.
        profitText.setValue(n, !isSameValue(n, o));
    }
}

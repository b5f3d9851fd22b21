/*
 * Shows the investment card, whose text is a signed percentage, with a tap opening
 * BkInvestmentDetailActivity. initView sets the cache key, format and title and injects the
 * presenter. loadData asks the presenter for three results. showProfit(double) updates the display
 * and the cache, and showProfitAndRate stores the amount and rate for the tap. The card also
 * reloads when a MessageEvent with what 1013 arrives on the EventBus, and detaching destroys the
 * presenter.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkMainInvestmentProfitItemComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainInvestmentProfitItemModule;
import com.ixterio.sgj.bookkeeping.entity.InvestmentAccount;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainInvestmentProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainInvestmentProfitItemPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentDetailActivity;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.MathUtil;
import com.ixterio.sgj.modulecore.event.MessageEvent;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

@SuppressLint("ViewConstructor")
public class BkMainInvestmentProfitItemView extends BkMainProfitItemView implements View.OnClickListener, BkMainInvestmentProfitItemContract.View {

    @Inject
    BkMainInvestmentProfitItemPresenter presenter;
    private List<InvestmentAccount> investmentAccounts;
    /**
     * Kept only to pass to the detail screen on click, and as primitives they read 0 until
     * showProfitAndRate stores a value.
     */
    private double profitRate;
    private double profitAmount;

    public BkMainInvestmentProfitItemView(@NonNull Context context, boolean visible, Lifecycle lifecycle) {
        super(context, visible,lifecycle);
        setOnClickListener(this);
    }

    /**
     * Delivered because the base setup registers this instance with the default EventBus. An event
     * whose what is 1013 reloads everything; any other value is ignored.
     */
    @Subscriber
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.what) {
            case 1013:
                loadData();
                break;
        }
    }




    @Override
    void initView() {
        super.initView();
        // Key 3 picks this card's slot in the shared profitCache before setup reads it.
        profitType = 3;
        profitText.setDecimalFormat(BkValueUtils.getMoneyFormat());
        titleText.setText(R.string.bk_main_profit_investment);
        injectDependencies();
    }

    private void injectDependencies() {
        DaggerBkMainInvestmentProfitItemComponent.newBuilder()
                .appComponent(LibBaseUtils.getAppComponent(getContext()))
                .bkAppModule(new BkAppModule())
                .bkMainInvestmentProfitItemModule(new BkMainInvestmentProfitItemModule(this))
                .build()
                .injectBkMainInvestmentProfitItemView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onDestroy();
    }

    @Override
    public void showProfit(double profit) {
        // The old value goes in before setProfit overwrites it, so the display can compare the
        // two.
        updateProfit(profitVisible, this.profit, profit);
        setProfit(profit);
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showProfitAndRate(@Nullable Double profit, @Nullable Double rate) {
        // Null and NaN both become 0, so the detail screen never gets either from here.
        if (profit == null || profit.isNaN()){
            profit = 0d;
        }
        if (rate == null || rate.isNaN()){
            rate = 0d;
        }
        this.profitRate = rate;
        this.profitAmount = profit;
    }

    @Override
    public void showLoadError(Throwable e) {

    }

    @Override
    public void showInvestmentAccounts(@NonNull List<InvestmentAccount> accounts) {
        if (accounts != null) {
            this.investmentAccounts = accounts;
        }
    }

    @Override
    public void showTotalError(Throwable e) {

    }

    @Override
    public Activity getActivity() {
        // Needs an Activity context, or this cast throws.
        return (Activity) getContext();
    }

    @Override
    public void release() {

    }

    @Override
    public void loadData() {
        presenter.loadTotalProfit();
        presenter.loadInvestmentAccounts();
        presenter.loadInvestmentAmount();
    }

    @Override
    void showProfit(Double o, Double n) {
        // Ignores o and sets text with no animation. updateProfit reaches this only with a
        // non-null n. The value passes through MathUtil.multiplyScaled with 100.0 and 2 places,
        // then formatWithSign with the pattern ###,##0.00, and fills the percent format string.
        Resources res = getResources();
        String profitPercent = BkValueUtils.formatWithSign(MathUtil.multiplyScaled(n, 100.0, 2), 0.0, "###,##0.00");
        profitText.setText(res.getString(R.string.bk_financial_product_profit_percent_format,
                profitPercent));
    }

    @Override
    public void reinjectDependencies() {
        injectDependencies();
    }

    @Override
    public void onClick(View v) {
        // Passes the amount and rate last stored by showProfitAndRate, or 0 for both if none has
        // arrived.
        BkInvestmentDetailActivity.launch(getActivity(), profitAmount, profitRate);
    }
}

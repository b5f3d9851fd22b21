/*
 * Shows the financial profit card: it displays the daily profit and collects four further figures
 * into a YieldRateInfo that a tap hands to BkYieldIdleActivity. initView sets the cache key,
 * format and title, creates a MediaPlayer from a raw resource and injects the presenter. loadData
 * asks the presenter for five figures, and each answer arrives through its show…Profit callback.
 * The player plays when a count animation starts, if the user service reports voice enabled.
 * Detaching from the window destroys the presenter and frees the player, and a later attach
 * creates a new player.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.di.component.DaggerBkMainFinancialProfitItemComponent;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainFinancialProfitItemModule;
import com.ixterio.sgj.bookkeeping.entity.YieldRateInfo;
import com.ixterio.sgj.bookkeeping.mvp.contract.BkMainFinancialProfitItemContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.BkMainFinancialProfitItemPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkYieldIdleActivity;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.view.textview.MoneyAnimationTextView;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class BkMainFinancialProfitItemView extends BkMainProfitItemView implements BkMainFinancialProfitItemContract.View {

    @Inject
    BkMainFinancialProfitItemPresenter presenter;

    /**
     * Has no field initializer because initView runs from the base constructor before this class's
     * initializers; an initializer here would wipe the player created there. The same holds for
     * userService and presenter.
     */
    private MediaPlayer mediaPlayer;
    /**
     * A field of this class, separate from the base field of the same name; only this one gates
     * the sound.
     */
    private IUserService userService;
    /**
     * Its initializer runs after initView, which is fine because initView never touches it.
     */
    private YieldRateInfo yieldRateInfo = new YieldRateInfo();

    public BkMainFinancialProfitItemView(@NonNull Context context, boolean visible, Lifecycle lifecycle) {
        super(context, visible,lifecycle);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity gets the current yieldRateInfo, holding whatever figures have
                // arrived by the time of the tap.
                BkYieldIdleActivity.launch(getActivity(), yieldRateInfo);
            }
        });
    }


    @Override
    void initView() {
        super.initView();
        // Key 2 selects this card's slot in the shared profitCache, and it must be set before
        // setup reads the cache.
        profitType = 2;
        if (mediaPlayer == null){
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.jbsy);
        }
        userService = (IUserService) ARouter.getInstance().build("/mine/user").navigation();
        profitText.setDecimalFormat(BkValueUtils.getMoneyFormat());
        titleText.setText(R.string.bk_main_profit_financial);
        profitText.setCountAnimationListener(new MoneyAnimationTextView.CountAnimationListener() {
            @Override
            public void onAnimationStart(Object endValue) {
                // Sound plays only when a player exists and the user service reports voice on; a
                // null service keeps it silent.
                if (mediaPlayer != null && userService != null && userService.isOpenVoice()) {
                    mediaPlayer.start();
                }
            }

            @Override
            public void onAnimationEnd(Object endValue) {

            }
        });

        injectDependencies();
    }

    private void injectDependencies() {
        DaggerBkMainFinancialProfitItemComponent.builder()
                .appComponent(LibBaseUtils.getAppComponent(getContext()))
                .bkAppModule(new BkAppModule())
                .bkMainFinancialProfitItemModule(new BkMainFinancialProfitItemModule(this))
                .build()
                .injectBkMainFinancialProfitItemView(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates a player freed by an earlier detach, so a reattached card still has its sound.
        if (mediaPlayer == null){
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.jbsy);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onDestroy();
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void showDailyProfit(double profit) {
        // The old profit is passed before setProfit replaces it, so showProfit can compare old and
        // new.
        updateProfit(profitVisible, this.profit, profit);
        setProfit(profit);
        yieldRateInfo.setProfit(profit);
    }

    @Override
    public void showDailyError(Throwable e) {

    }

    @Override
    public void showMonthlyProfit(double profit) {
        yieldRateInfo.setTodayProfit(profit);
    }

    @Override
    public void showMonthlyError(Throwable e) {

    }

    @Override
    public void showYearlyProfit(double profit) {
        // The yearly figure is round-tripped through two-decimal text before it is stored as the
        // amount.
        String worth = BkValueUtils.formatTwoDecimals(profit);
        double d = BkValueUtils.parseDoubleSafe(worth);
        yieldRateInfo.setAmount(d);
    }

    @Override
    public void showYearlyError(Throwable e) {
    }

    @Override
    public void showTotalProfit(double profit) {
        yieldRateInfo.setFixProfit(profit);
    }

    @Override
    public void showTotalError(Throwable e) {

    }

    @Override
    public void showFloatProfit(double profit) {
        yieldRateInfo.setCooperationFixedProfitTotal(profit);
    }

    @Override
    public void showFloatError(Throwable e) {

    }

    @Override
    public Activity getActivity() {
        // The card must be built with an Activity context, or this cast throws.
        return (Activity) getContext();
    }

    @Override
    public void release() {
        releasePlayer();
    }

    @Override
    public void loadData() {
        // Of the five answers, only the daily one changes the displayed text; the others only fill
        // yieldRateInfo.
        presenter.loadTotalProfit();
        presenter.loadMonthProfit();
        presenter.loadFloatProfit();
        presenter.loadDayProfit();
        presenter.loadYearProfit();
    }

    @Override
    void showProfit(@Nullable Double o, @Nullable Double n) {
        // An unchanged value is shown as is, while a new one counts up from zero instead of from
        // the old value. Example: old 5.0 and new 8.0 animates from 0 to 8; old 8.0 and new 8.0
        // shows 8 with no animation.
        if (isSameValue(o, n)){
            super.showProfit(n, n);
        } else {
            super.showProfit(0d, n);
        }
    }

    @Override
    void clearProfit() {
        profitText.setText("");
    }

    @Override
    public void reinjectDependencies() {
        injectDependencies();
    }
}

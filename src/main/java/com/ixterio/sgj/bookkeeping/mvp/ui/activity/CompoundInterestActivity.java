/*
 * Compound-interest calculator screen. Three FinanceInputBoard fields, for principal, rate and
 * times, share one KeyboardUtil and call onValueChanged on each edit. calculate shows zero results
 * when any field is empty; otherwise it passes the three raw strings to the presenter, which
 * answers through showResult with styled interest and total texts. The presenter is built by hand
 * in initData, after the inputs are bound, rather than through Dagger.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.R2;
import com.ixterio.sgj.bookkeeping.mvp.contract.CompoundInterestContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.CompoundInterestPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard;
import com.ixterio.sgj.bookkeeping.utils.BkMoneyUtils;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.theme.ThemeChangeObserver;
import com.ixterio.sgj.libbese.theme.ThemeResourceHelper;
import com.ixterio.sgj.libbese.utils.TypefaceUtil;
import com.talrelor.library.KeyboardUtil;

/**
 *   @desc 复利计算器
 */
@Route(path = "/bookkeeping/tools/compoundInterest")
public class CompoundInterestActivity extends BaseActivity<CompoundInterestPresenter> implements
        CompoundInterestContract.View, CurrencyTextWatcher.TextChangedCallBack, ThemeChangeObserver
{

    @BindView(R2.id.tv_interest)
    AppCompatTextView tvInterest;

    @BindView(R2.id.tv_total_interest)
    TextView tvTotalInterest;

    @BindView(R2.id.principalInput)
    FinanceInputBoard principalInput;

    @BindView(R2.id.rateInput)
    FinanceInputBoard rateInput;

    @BindView(R2.id.timesInput)
    FinanceInputBoard timesInput;

    /**
     * This is shared by all three input boards and created in bindInputs with this activity.
     */
    private KeyboardUtil keyboardUtil;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_compound_interest;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bindInputs();
        // mPresenter is non-null only from this line on, and calculate uses it once all three
        // fields hold text.
        mPresenter = new CompoundInterestPresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * The presenter calls this with formatted results, and calculate calls it directly for the
     * zero case.
     */
    @Override
    public void showResult(Spannable interest, Spannable total) {
        tvInterest.setText(interest);
        tvTotalInterest.setText(total);
    }

    private void bindInputs() {
        TypefaceUtil.applyDefaultFont(tvInterest);
        TypefaceUtil.applyDefaultFont(principalInput.getEdit());
        TypefaceUtil.applyDefaultFont(rateInput.getEdit());
        TypefaceUtil.applyDefaultFont(timesInput.getEdit());
        keyboardUtil = new KeyboardUtil(getActivity());
        // The principal field gets focus first, so entry starts there.
        principalInput.getEdit().requestFocus();
        // Each board gets the shared keyboard and this activity as its change callback, so an edit
        // in any field reruns calculate.
        principalInput.setupInput(keyboardUtil, 3, -1, this);
        rateInput.setupInput(keyboardUtil, 3, -1, this);
        timesInput.setupInput(keyboardUtil, 3, -1, this);
    }

    @Override
    protected void processImmersionBar() {
        // This step is skipped entirely when the layout provides no toolbar.
        if (mToolbar != null) {
            mToolbar.setLeftBtnColor(ContextCompat.getColor(this, R.color.C30));
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.C30));
            // The toolbar background follows the current theme attribute, while its title and back
            // button use a fixed color.
            ThemeResourceHelper.getInstance(this).applyBackgroundColor(mToolbar, R.attr.steward_background_color);
            mImmersionBar.titleBar(mToolbar).fitsSystemWindows(false).statusBarDarkFont(false, 0f).transparentStatusBar().init();
        }
    }

    private void calculate() {
        // Any empty field short-circuits: for example, principal 1000, rate 5 and an empty times
        // field show 0.00 for both results without calling the presenter.
        if (TextUtils.isEmpty(principalInput.getEdit().getText())
                || TextUtils.isEmpty(rateInput.getEdit().getText())
                || TextUtils.isEmpty(timesInput.getEdit().getText())) {
            showResult(BkMoneyUtils.createUnitSpan("0.00", 0, 36), BkMoneyUtils.createUnitSpan("0.00", 0, 15));
        } else {
            // The raw strings are passed as typed, and this activity does no parsing of its own.
            mPresenter.calculateCompoundInterest(principalInput.getEdit().getText().toString(), rateInput.getEdit().getText().toString(), timesInput.getEdit().getText().toString());
        }
    }

    @Override
    public void onValueChanged()
    {
        // All three inputs fire this callback, so every edit recalculates from the current text of
        // all three fields.
        calculate();
    }
}

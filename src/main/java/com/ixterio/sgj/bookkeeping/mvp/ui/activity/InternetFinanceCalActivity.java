/*
 * Runs an online investment yield calculator: principal, annual rate and duration inputs, plus two
 * collapsible panels for an extra rate coupon and a cash reward, feed a presenter whose result is
 * shown in a money panel. Every input board reports edits through onValueChanged, which checks
 * that the needed fields are filled and either shows zero or hands all raw texts to the presenter.
 * Two holders build the panels once, and the panels are animated in and out of a shared container.
 * A panel's header selected flag decides whether its fields count, and closing a panel empties
 * them. Text filters keep the reward below the principal, and watchers keep the coupon days in
 * step with the duration while the all-duration box is checked.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.contract.InternetFinancialCalContract;
import com.ixterio.sgj.bookkeeping.mvp.presenter.InternetFinanceCalPresenter;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.CurrencyTextWatcher;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.FinanceInputBoard;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.MoneyPanel;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.theme.ThemeResourceHelper;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.DeviceUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.talrelor.library.KeyboardUtil;

@Route(path = "/bookkeeping/tools/internetFinance")
public class InternetFinanceCalActivity extends BaseActivity<InternetFinanceCalPresenter> implements InternetFinancialCalContract.View, CurrencyTextWatcher.TextChangedCallBack {

    @BindView(R.id.moneyPanel)
    MoneyPanel moneyPanel;

    @BindView(R.id.principalInput)
    FinanceInputBoard principalInput;

    @BindView(R.id.rateInput)
    FinanceInputBoard rateInput;

    @BindView(R.id.durationInput)
    FinanceInputBoard durationInput;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.ll_rate_coupon)
    LinearLayout llRateCoupon;

    @BindView(R.id.ll_voucher)
    LinearLayout llVoucher;

    /**
     * All input boards share this one custom keyboard. It is created in initData before the
     * holders, which need it.
     */
    private KeyboardUtil keyboardUtil;
    private RewardCouponsHolder rewardCouponsHolder;
    private VoucherHolder voucherHolder;

    /**
     * There is one re-entry guard per panel. Each is set when that panel's animation starts and
     * cleared when it ends, so taps during the 500 ms run are ignored.
     */
    private boolean rateCouponAnimating, voucherAnimating;

    /**
     * The last principal text the filter accepted. It is returned in place of a rejected edit, so
     * the field falls back to it.
     */
    private String lastPrincipalText = "";
    /**
     * The last reward text the reward filter accepted, used the same way to undo a rejected edit.
     */
    private String lastRewardText = "";

    /**
     * Left empty: the presenter is built directly in initData instead of through the component.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_internet_finance_cal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters. The keyboard must exist before the holders set up their boards, and the
        // holders must exist before the principal filter runs, because it reads the voucher's
        // reward field.
        mPresenter = new InternetFinanceCalPresenter(this);
        keyboardUtil = new KeyboardUtil(getActivity());
        initCouponHolders();
        // Shows 0 % before any input.
        moneyPanel.setMainMoney(
                MoneyPanel.DisplayStrategy.DisplayStrategyBuilder
                        .create()
                        .setCenterVertically(false)
                        .setAmount(0.00d)
                        .setEmptyText("0")
                        .setUnit("%")
                        .setTextSize((int) DeviceUtils.dp2px(this, 24.0F))
                        .setZeroText("0")
                        .build()
        );
        principalInput.getEdit().requestFocus();
        principalInput.setupInput(keyboardUtil, 3, -1, this, new CurrencyTextWatcher.TextFilter() {
            // Rejects a principal that is not strictly above a non-empty reward. With reward 100,
            // typing 100 shows a toast and restores the last principal, while 1000 is accepted and
            // remembered. Accepted input returns null.
            @Override
            public String filterText(CharSequence input, int start, int before, int count, EditText view) {
                // 本金须大于奖励金额（如果有的话）
                if (!TextUtils.isEmpty(voucherHolder.rewardInput.getEdit().getText().toString())
                        && BkValueUtils.parseDoubleOrDefault(input.toString(), -1) <= BkValueUtils.parseDoubleOrDefault(voucherHolder.rewardInput.getEdit().getText().toString(), -1)) {
                    ToastUtils.showToast(InternetFinanceCalActivity.this, "奖励金额必须小于投资本金");
                    return lastPrincipalText;
                } else {
                    lastPrincipalText = input.toString();
                }


                return null;
            }
        });
        rateInput.setupInput(keyboardUtil, 3, -1, this);
        durationInput.setupInput(keyboardUtil, 3, -1, this);
    }

    /**
     * Builds both panel holders and sets up their boards with the shared keyboard and the activity
     * as value callback. It then installs the reward filter, the day and duration syncing
     * watchers, and the checkbox listener that tie the panels to the main inputs.
     */
    private void initCouponHolders() {
        rewardCouponsHolder = new RewardCouponsHolder(this);
        rewardCouponsHolder.rateInput.setupInput(keyboardUtil, 3, -1, this);
        rewardCouponsHolder.dayInput.setupInput(keyboardUtil, 3, -1, this);

        voucherHolder = new VoucherHolder(this);
        voucherHolder.rewardInput.setupInput(keyboardUtil, 3, -1, this, new CurrencyTextWatcher.TextFilter() {
            // Rejects two cases, each with a toast and the last accepted reward restored: a
            // non-empty reward while the principal is empty, and a reward not below the principal.
            // With principal 500, a reward of 500 is refused and 499.9 is kept. An empty reward
            // always passes, so the field can be cleared.
            @Override
            public String filterText(CharSequence input, int start, int before, int count, EditText view) {
                // 本金必须已经输入，
                // 且奖励金额必须小于本金
                if (TextUtils.isEmpty(principalInput.getEdit().getText().toString())
                        && !TextUtils.isEmpty(input.toString())) {
                    ToastUtils.showToast(InternetFinanceCalActivity.this, "请先输入投资本金");
                    return lastRewardText;
                } else if (!TextUtils.isEmpty(input.toString())
                        && !TextUtils.isEmpty(principalInput.getEdit().getText().toString())
                        && BkValueUtils.parseDoubleOrDefault(input.toString(), -1) >= BkValueUtils.parseDoubleOrDefault(principalInput.getEdit().getText().toString(), -1)) {
                    ToastUtils.showToast(InternetFinanceCalActivity.this, "奖励金额必须小于投资本金");
                    return lastRewardText;
                } else {
                    lastRewardText = input.toString();
                }
                return null;
            }
        });
        durationInput.getEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // While the all-duration box is checked, each duration edit is copied into the coupon
            // days. Values are compared as integers, so once both hold the same number, the
            // mirrored watcher on dayInput sees them as equal and stops instead of bouncing back
            // and forth. With duration 30 and days already 30, nothing is written.
            @Override
            public void afterTextChanged(Editable s) {
                if (rewardCouponsHolder.checkboxAllDuration.isChecked()) {
                    if (BkValueUtils.parseIntegerOrDefault(s.toString(), -1).intValue() != BkValueUtils.parseIntegerOrDefault(rewardCouponsHolder.dayInput.getEdit().getText().toString(), -1).intValue()) {
                        rewardCouponsHolder.dayInput.getEdit().setText(s.toString());
                    }
                }
            }
        });
        rewardCouponsHolder.dayInput.getEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirror of the duration watcher: while the box is checked, a days edit is pushed into
            // the duration, only when the integer values differ.
            @Override
            public void afterTextChanged(Editable s) {
                if (rewardCouponsHolder.checkboxAllDuration.isChecked()) {
                    if (BkValueUtils.parseIntegerOrDefault(s.toString(), -1).intValue() != BkValueUtils.parseIntegerOrDefault(durationInput.getEdit().getText().toString(), -1).intValue()) {
                        durationInput.getEdit().setText(s.toString());
                    }
                }
            }
        });
        rewardCouponsHolder.checkboxAllDuration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checking the box copies the current duration into days if the texts differ, and from
            // then on the watchers above keep the two linked. Unchecking empties the days field
            // instead of leaving the copied value.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //与投资时间同步
                    if (!TextUtils.equals(rewardCouponsHolder.dayInput.getEdit().getText().toString(), durationInput.getEdit().getText().toString())) {
                        rewardCouponsHolder.dayInput.getEdit().setText(durationInput.getEdit().getText());
                    }
                } else {
                    rewardCouponsHolder.dayInput.getEdit().setText("");
                }
            }
        });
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
     * Styles the toolbar only when the base class provides one, giving it the theme background and
     * a transparent status bar.
     */
    @Override
    protected void processImmersionBar() {
        if (mToolbar != null) {
            mToolbar.setLeftBtnColor(ContextCompat.getColor(this, R.color.C30));
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.C30));
            ThemeResourceHelper.getInstance(this).applyBackgroundColor(mToolbar, R.attr.steward_background_color);
            mImmersionBar.titleBar(mToolbar).fitsSystemWindows(false).statusBarDarkFont(false, 0F).transparentStatusBar().init();
        }
    }

    /**
     * Both coupon headers route here, and each tap flips the matching panel.
     */
    @OnClick({R.id.ll_rate_coupon, R.id.ll_voucher})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_rate_coupon:
                InternetFinanceCalActivity.this.toggleRateCoupon();
                break;
            case R.id.ll_voucher:
                InternetFinanceCalActivity.this.toggleVoucher();
                break;
        }
    }

    /**
     * Asks for the opposite of the header's selected state, so a closed panel opens and an open
     * one closes. Id 1 selects the rate coupon guard.
     */
    public void toggleRateCoupon() {
        // 切换加息券
        animateCouponPanel(llRateCoupon, llContainer, rewardCouponsHolder.getView(), rewardCouponsHolder.getCouponHeight(), !llRateCoupon.isSelected(), 1);
    }

    /**
     * Same toggle for the reward panel, under guard id 2.
     */
    public void toggleVoucher() {
        // 切换奖励券
        animateCouponPanel(llVoucher, llContainer, voucherHolder.getView(), voucherHolder.getCouponHeight(), !llVoucher.isSelected(), 2);
    }

    /**
     * Opens or closes one coupon panel by animating its height. panelId picks the guard flag (1
     * for the rate coupon, 2 for the voucher). A call while that panel is still animating returns
     * at once, and any other id runs with no guard.
     */
    private void animateCouponPanel(final View toggleView, final LinearLayout container, final View couponView, final int maxHeight, final boolean toAdd, final int panelId) {
        if (panelId == 1) {
            if (rateCouponAnimating)
                return;
            rateCouponAnimating = true;
        } else if (panelId == 2) {
            if (voucherAnimating)
                return;
            voucherAnimating = true;
        }

        // The header's selected state flips immediately, before the animation, and onValueChanged
        // reads this state rather than the panel's visibility.
        toggleView.setSelected(toAdd);
        //处理券面板展开收起动画
        if (toAdd) {
            // Adding the inflated view first gives it layout params from the container, which the
            // height lines below read and write.
            container.addView(couponView);
        }

        // Opening runs from 0 up to maxHeight; closing runs from the current height down by
        // maxHeight. For the 98 dp voucher panel on a 2x screen, that is 0 to 196 px, and 196 back
        // to 0.
        int startValue = toAdd ? 0 : couponView.getLayoutParams().height;
        int endValue = startValue + (toAdd ? maxHeight : -maxHeight);
        couponView.getLayoutParams().height = startValue;
        couponView.setLayoutParams(couponView.getLayoutParams());

        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(500);
        // Each frame writes the animated value into the height and reassigns the params so the
        // container lays out again.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                couponView.getLayoutParams().height = height;
                couponView.setLayoutParams(couponView.getLayoutParams());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips all cleanup once the activity is destroyed, because onDestroy has unbound
                // the holders and reset would touch nulled fields.
                if (InternetFinanceCalActivity.this.isDestroyed())
                    return;
                if (panelId == 1) {
                    rateCouponAnimating = false;
                } else if (panelId == 2) {
                    voucherAnimating = false;
                }

                // A closing panel is removed only after it has shrunk to its end height.
                if (!toAdd) {
                    container.removeView(couponView);
                }


                // Clears whichever panels are now closed, judged by header state rather than
                // panelId, then recomputes so the closed panel's values stop counting.
                if (!llRateCoupon.isSelected()) {
                    rewardCouponsHolder.reset();
                }

                if (!llVoucher.isSelected()) {
                    voucherHolder.reset();
                }
                InternetFinanceCalActivity.this.onValueChanged();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Shows zero until the principal, rate and duration are all filled. An open rate coupon panel
     * also needs its rate and days, and an open voucher panel needs an amount and one of the three
     * reward options. Only then are all raw texts sent to the presenter. This includes the emptied
     * fields of a closed panel, so a closed voucher passes reward 0.
     */
    @Override
    public void onValueChanged() {
        //If any edit is empty, show a zero result
        if (TextUtils.isEmpty(principalInput.getEdit().getText())
                || TextUtils.isEmpty(durationInput.getEdit().getText())
                || TextUtils.isEmpty(rateInput.getEdit().getText())) {
            //展示结果0
            showResult(0.00d, 0.00d);
        } else {
            //三项均已输入
            if (llRateCoupon.isSelected() && (TextUtils.isEmpty(rewardCouponsHolder.rateInput.getEdit().getText()) || TextUtils.isEmpty(rewardCouponsHolder.dayInput.getEdit().getText()))) {
                //展示0
                showResult(0.00d, 0.00d);
            } else if (llVoucher.isSelected() && (TextUtils.isEmpty(voucherHolder.rewardInput.getEdit().getText()) || voucherHolder.getSelectedReward() <= 0)) {
                showResult(0.00d, 0.00d);
            } else {
                mPresenter.calculateInternetFinanceYield(principalInput.getEdit().getText().toString(),
                        rateInput.getEdit().getText().toString(),
                        durationInput.getEdit().getText().toString(),
                        rewardCouponsHolder.rateInput.getEdit().getText().toString(),
                        rewardCouponsHolder.dayInput.getEdit().getText().toString(),
                        voucherHolder.getSelectedReward(),
                        voucherHolder.rewardInput.getEdit().getText().toString());
            }
        }
    }

    /**
     * Unbinds both holders after the activity's own teardown. The null checks skip holders that
     * were never built.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (voucherHolder != null) {
            voucherHolder.release();
        }

        if (rewardCouponsHolder != null) {
            rewardCouponsHolder.release();
        }
    }

    /**
     * @param assistantAmount 辅助数据
     * @param mainAmount      主要数据
     */
    @Override
    public void showResult(Double assistantAmount, Double mainAmount) {
        // Shows the main figure as a percentage with up to four decimals, capped at 1000 with an
        // overflow notice, and the assistant figure on the left with two decimals. Note the
        // parameter order: assistant comes first.
        moneyPanel.setMainMoney(MoneyPanel.DisplayStrategy.DisplayStrategyBuilder
                .create()
                .setCenterVertically(false)
                .setAmount(mainAmount)
                .setEmptyText("0")
                .setUnit("%")
                .setMaxAmount(1000.00d)
                .setFormat("0.####")
                .setOverflowTip("已经超过1000%啦")
                .setTextSize((int) DeviceUtils.dp2px(this, 24.0F))
                .setZeroText("0")
                .build());
        moneyPanel.setAssistantLeftMoney(MoneyPanel.DisplayStrategy.DisplayStrategyBuilder
                .create()
                .setCenterVertically(true)
                .setAmount(assistantAmount)
                .setEmptyText("0.00")
                .setTextSize(15)
                .setZeroText("0.00")
                .build());
    }

    /**
     * Owns the inflated rate coupon panel, 96 dp tall when open, and its binding. Its fields are
     * found only inside that panel view.
     */
    class RewardCouponsHolder {
        View view;
        private int couponHeight;
        private Unbinder unbinder;

        @BindView(R.id.rateInput)
        FinanceInputBoard rateInput;

        @BindView(R.id.checkboxAllDuration)
        AppCompatCheckBox checkboxAllDuration;

        @BindView(R.id.dayInput)
        FinanceInputBoard dayInput;

        public RewardCouponsHolder(Context context) {
            couponHeight = (int) DeviceUtils.dp2px(context, 96.0F);
            view = LayoutInflater.from(context).inflate(R.layout.layout_voucher, null);
            unbinder = ButterKnife.bind(this, view);
        }

        /**
         * If the all-duration box was checked, unchecking it also fires its listener, which
         * empties the days field again.
         */
        public void reset() {
            rateInput.getEdit().setText("");
            checkboxAllDuration.setChecked(false);
            dayInput.getEdit().setText("");
        }

        public int getCouponHeight() {
            return couponHeight;
        }

        public View getView() {
            return view;
        }

        /**
         * After this, the bound fields are null, so reset must not run again.
         */
        public void release() {
            unbinder.unbind();
        }
    }

    /**
     * Owns the reward panel, 98 dp tall when open, and makes its three reward checkboxes act as a
     * single choice tracked in checkedButton.
     */
    class VoucherHolder implements CompoundButton.OnCheckedChangeListener {
        View view;
        private int couponHeight;
        private Unbinder unbinder;

        @BindView(R.id.rewardInput)
        FinanceInputBoard rewardInput;

        @BindView(R.id.reward1)
        AppCompatCheckBox reward1;

        @BindView(R.id.reward2)
        AppCompatCheckBox reward2;

        @BindView(R.id.reward3)
        AppCompatCheckBox reward3;
        /**
         * The one reward box currently chosen, or null when none is.
         */
        private CompoundButton checkedButton;

        public VoucherHolder(Context context) {
            couponHeight = (int) DeviceUtils.dp2px(context, 98.0F);
            view = LayoutInflater.from(context).inflate(R.layout.layout_reward_coupons, null);
            unbinder = ButterKnife.bind(this, view);

            reward1.setOnCheckedChangeListener(this);
            reward2.setOnCheckedChangeListener(this);
            reward3.setOnCheckedChangeListener(this);

        }

        /**
         * checkedButton is nulled before the boxes are unchecked. The listener then sees none of
         * them as the chosen one and lets each uncheck stand instead of re-checking it.
         */
        public void reset() {
            rewardInput.getEdit().setText("");
            checkedButton = null;
            reward3.setChecked(false);
            reward2.setChecked(false);
            reward1.setChecked(false);
        }


        public int getCouponHeight() {
            return couponHeight;
        }

        public View getView() {
            return view;
        }

        /**
         * Maps the chosen box to 1, 2 or 3 by id, or 0 when nothing is chosen, which
         * onValueChanged treats as incomplete for an open panel.
         */
        public int getSelectedReward() {
            int reward = 0;
            if (checkedButton != null) {
                if (checkedButton.getId() == R.id.reward1) {
                    reward = 1;
                } else if (checkedButton.getId() == R.id.reward2) {
                    reward = 2;
                } else if (checkedButton.getId() == R.id.reward3) {
                    reward = 3;
                }
            }
            return reward;
        }

        public void release() {
            unbinder.unbind();
        }

        /**
         * Checking a new box records it and recomputes once; the others are then unchecked and the
         * chosen one forced back on. Unchecking the chosen box re-checks it, so a choice can be
         * switched but not cleared by tapping; only reset clears it. The nested setChecked calls
         * rely on CompoundButton not notifying again from inside the same button's listener.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // For example, with reward1 chosen, tapping reward2 records reward2 and
                // recalculates. reward1's uncheck then arrives with checkedButton already reward2
                // and is ignored.
                if (checkedButton == null || checkedButton != buttonView) {
                    checkedButton = buttonView;
                    onValueChanged();
                }
                checkedButton = buttonView;
                reward1.setChecked(false);
                reward2.setChecked(false);
                reward3.setChecked(false);
                checkedButton.setChecked(true);
            } else {
                if (checkedButton == buttonView) {
                    checkedButton.setChecked(!isChecked);
                }
            }
        }
    }

}

/*
 * Shows income and expense summary rows driven by badge counts, and opens the income/expense tool
 * page when a row is tapped. initData registers two BadgeManager callbacks under fixed names, each
 * feeding updateBadge with a different badge key. onDestroy removes them under the same names. A
 * tap routes through ARouter with type 1 for income or 2 for expense.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.mine.R2;
import com.ixterio.sgj.mine.di.component.DaggerMessageCenterActivityComponent;
import com.ixterio.sgj.mine.di.module.MessageCenterActivityModule;
import com.ixterio.sgj.mine.mvp.contract.MessageCenterActivityContract;
import com.ixterio.sgj.mine.mvp.presenter.MessageCenterActivityPresenter;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;
import com.ixterio.sgj.modulecore.modules.badgemanager.PageBadges;

import timber.log.Timber;

@Route(path = "/mine/app/message",extras = 1)
public class MessageCenterActivityActivity extends BaseActivity<MessageCenterActivityPresenter> implements MessageCenterActivityContract.View {


    @BindView(R2.id.tv_expense_count)
    FontTextView tvExpenseCount;
    @BindView(R2.id.tv_expense_money)
    TextView     tvExpenseMoney;
    @BindView(R2.id.tv_income_count)
    FontTextView tvIncomeCount;
    @BindView(R2.id.tv_income_money)
    TextView     tvIncomeMoney;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract's view and injects the
        // presenter.
        DaggerMessageCenterActivityComponent.builder()
                .appComponent(appComponent)
                .messageCenterActivityModule(new MessageCenterActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The callback names must match the ones in onDestroy, or the callbacks stay registered
        // after the page closes.
        BadgeManager.getInstance().addCallBack("FinancialAccount", new BadgeManager.BadgeChangedCallBack() {
    		@Override
    		public void onBadgeChanged(PageBadges pageBadges) {
    			updateBadge(tvIncomeCount, tvIncomeMoney, pageBadges, "IncomePlan");
    		}
    	});
        BadgeManager.getInstance().addCallBack("DebtAccount", new BadgeManager.BadgeChangedCallBack() {
    		@Override
    		public void onBadgeChanged(PageBadges pageBadges) {
    			updateBadge(tvExpenseCount, tvExpenseMoney, pageBadges, "ExpansePlan");
    		}
    	});
    }
    
    /**
     * A missing key gives 0, and then both texts are cleared. For example, a value of 3 sets the
     * count text formatted with "3" and clears the money text. Any exception is logged and
     * swallowed, so a failed update leaves the previous text in place.
     */
    private void updateBadge(TextView tvCount, TextView tvMoney, PageBadges pageBadges, String key) {
        try {
            int mPresentBadge = 0;
            if (pageBadges.getBadges().get(key) != null) {
                mPresentBadge = (int) pageBadges.getBadges().get(key).getValue();
            }

            // Zero or negative counts blank both views.
            if (mPresentBadge > 0) {
                tvCount.setText(getString(R.string.bookkeeping_money_count_today, String.valueOf(mPresentBadge)));
                tvMoney.setText("");

            } else {
                tvCount.setText("");
                tvMoney.setText("");
            }
        } catch (Exception e) {
            Timber.i(e);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void closePage() {
        this.finish();
    }

    @OnClick({R2.id.ll_income, R2.id.ll_expense})
    public void onClick(View view) {
        // Ids other than the two rows fall through and do nothing.
        int i = view.getId();
        if (R.id.ll_expense == i) {
            ARouter.getInstance()
                    .build("/bookkeeping/tools/incomeExpense")
                    .withInt("type", 2)
                    .navigation();
        } else if (R.id.ll_income == i) {
            ARouter.getInstance()
                    .build("/bookkeeping/tools/incomeExpense")
                    .withInt("type", 1)
                    .navigation();
        }
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Removal by name pairs with the registrations made in initData.
    	BadgeManager.getInstance().removeCallBack("FinancialAccount");
    	BadgeManager.getInstance().removeCallBack("DebtAccount");
    }

}

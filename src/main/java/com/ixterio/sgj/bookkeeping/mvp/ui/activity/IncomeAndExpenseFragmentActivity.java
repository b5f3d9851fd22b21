/*
 * Two-page screen whose tab bar and pager mirror each other's selection. launch packs the wanted
 * page as the "type" extra. initData builds the pager adapter, takes the tab titles from that same
 * adapter, wires a listener in each direction and then opens the page chosen by the extra.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.IncomeAndExpenseFragmentAdapter;
import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.view.tablayout.CommonTabLayout;
import com.ixterio.sgj.libbese.view.tablayout.listener.OnTabSelectListener;

/**
 *   @desc 收支计划：收入和支出两个标签页
 */
@Route(path = "/bookkeeping/tools/incomeExpense")
public class IncomeAndExpenseFragmentActivity extends BaseActivity {

    /**
     * Filled by the view binding before initData runs.
     */
    @BindView(R.id.tab_main)
    CommonTabLayout mTabMain;

    @BindView(R.id.pager_main)
    ViewPager mPagerMain;

    /**
     * type 1 opens the income tab, 2 the expense tab.
     */
    public static void launch(Context context, int type) {
        // The extra is read back in initData under the same "type" key.
        Intent intent = new Intent(context, IncomeAndExpenseFragmentActivity.class);
        intent.putExtra("type", type);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No presenter or injection is used here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_income_and_expense;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        IncomeAndExpenseFragmentAdapter adapter = new IncomeAndExpenseFragmentAdapter(this, getSupportFragmentManager());
        mPagerMain.setAdapter(adapter);
        // Tab entries come from the pager adapter, so the tab count matches the page count.
        mTabMain.setTabData(adapter.getTabEntities());
        // Swipes move the tab highlight.
        mPagerMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabMain.setCurrentTab(position);
            }
        });
        // Tab taps move the pager; reselecting a tab does nothing.
        mTabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPagerMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Only type 2 opens the second page; 1, a missing extra (default 1) or any other value
        // such as 3 opens the first.
        int page = getIntent().getIntExtra("type", 1) == 2 ? 1 : 0;
        // Pager and tabs are both set, so they agree even before any listener fires.
        mPagerMain.setCurrentItem(page);
        mTabMain.setCurrentTab(page);
        // mToolbar may be null in layouts without one, hence the check.
        if (mToolbar != null) {
            mToolbar.setTitle(getString(R.string.bk_plan));
        }
    }
}

/*
 * Binds IncomeAndExpenseFragmentActivity's tab bar and pager in the constructor and nulls both in
 * unbind, which throws if called a second time.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.tablayout.CommonTabLayout;

/**
 * Binds the tab bar and the pager of IncomeAndExpenseFragmentActivity.
 */
public class IncomeAndExpenseFragmentActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private IncomeAndExpenseFragmentActivity target;

    @UiThread
    public IncomeAndExpenseFragmentActivity_ViewBinding(IncomeAndExpenseFragmentActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has another type.
        target.mTabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabMain'", CommonTabLayout.class);
        target.mPagerMain = Utils.findRequiredViewAsType(source, R.id.pager_main, "field 'mPagerMain'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeAndExpenseFragmentActivity target = this.target;
        // A second unbind fails here rather than silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabMain = null;
        target.mPagerMain = null;
    }
}

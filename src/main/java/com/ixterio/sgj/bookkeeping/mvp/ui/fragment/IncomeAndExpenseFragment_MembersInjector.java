/*
 * Puts the layout manager and adapter supplied by dependency injection straight into the
 * fragment's package-private fields. Both must be set before initData, which attaches them to the
 * RecyclerView.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.IncomeAndExpenseAdapter;

public final class IncomeAndExpenseFragment_MembersInjector {

    public static void injectLayoutManager(IncomeAndExpenseFragment incomeAndExpenseFragment, LinearLayoutManager linearLayoutManager) {
        incomeAndExpenseFragment.layoutManager = linearLayoutManager;
    }

    public static void injectAdapter(IncomeAndExpenseFragment incomeAndExpenseFragment, IncomeAndExpenseAdapter incomeAndExpenseAdapter) {
        incomeAndExpenseFragment.adapter = incomeAndExpenseAdapter;
    }
}

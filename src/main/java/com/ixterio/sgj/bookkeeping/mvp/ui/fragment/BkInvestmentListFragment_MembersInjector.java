/*
 * Assigns the adapter to the fragment's adapter field, which therefore cannot be private.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentAccountListAdapter;

public final class BkInvestmentListFragment_MembersInjector {

    public static void injectAdapter(BkInvestmentListFragment bkInvestmentListFragment,
            BkInvestmentAccountListAdapter adapter) {
        bkInvestmentListFragment.adapter = adapter;

    }
}

/*
 * Sets the fragment's accountAdapter field directly to the adapter it is given, without any
 * checks.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialAccountListAdapter;

public final class BkFinancialListFragment_MembersInjector {
    public static void injectAdapter(BkFinancialListFragment instance, BkFinancialAccountListAdapter adapter) {
        instance.accountAdapter = adapter;
    }
}

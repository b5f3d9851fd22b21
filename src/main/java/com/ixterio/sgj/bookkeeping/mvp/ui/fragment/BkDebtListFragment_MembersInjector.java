/*
 * Assigns a debt-account adapter to the fragment's package-visible adapter field, which is the
 * path the fragment's component uses to fill it.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkDebtAccountListAdapter;

public final class BkDebtListFragment_MembersInjector {
  public static void injectAdapter(BkDebtListFragment instance,
      BkDebtAccountListAdapter adapter) {
    instance.adapter = adapter;
  }
}

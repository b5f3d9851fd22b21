/*
 * Sets the fragment's package-visible adapter field directly, which is why that field cannot be
 * private.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkInvestmentProductAdapter;

public final class BkInvestmentProductListFragment_MembersInjector {

  public static void injectAdapter(final BkInvestmentProductListFragment instance,
      final BkInvestmentProductAdapter adapter) {
    instance.adapter = adapter;
  }
}

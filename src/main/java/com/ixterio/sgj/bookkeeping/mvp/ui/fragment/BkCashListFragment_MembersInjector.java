/*
 * Sets the fragment's adapter field from outside the class, which is how the component supplies
 * the list adapter.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkCashAccountListAdapter;

public final class BkCashListFragment_MembersInjector {

  public static void injectAdapter(BkCashListFragment instance,
      BkCashAccountListAdapter adapter) {
    instance.adapter = adapter;
  }

}

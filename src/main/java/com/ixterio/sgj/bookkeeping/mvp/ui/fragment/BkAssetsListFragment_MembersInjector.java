package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkAssetsAccountListAdapter;

/**
 * Assigns the package-visible adapter field; it stays null until setupFragmentComponent runs.
 */
public final class BkAssetsListFragment_MembersInjector {
  public static void injectAdapter(BkAssetsListFragment instance,
      BkAssetsAccountListAdapter adapter) {
    instance.adapter = adapter;
  }
}

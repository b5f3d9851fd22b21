/*
 * Static setters that store a supplied adapter and layout manager into the fragment's
 * package-visible fields, one method for each injected field.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.FinancialToolsAdapter;

public final class FinancialToolsFragment_MembersInjector {
  public static void injectAdapter(FinancialToolsFragment instance, FinancialToolsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(FinancialToolsFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}

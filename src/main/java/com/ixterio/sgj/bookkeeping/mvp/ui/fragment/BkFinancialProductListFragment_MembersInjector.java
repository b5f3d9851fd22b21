/*
 * Assigns the injected list adapter into BkFinancialProductListFragment's package-visible
 * productAdapter field.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFinancialProductAdapter;

public final class BkFinancialProductListFragment_MembersInjector {
    public static void injectAdapter(
            BkFinancialProductListFragment instance,
            BkFinancialProductAdapter adapter) {
        // The field is package-visible so this class can set it directly.
        instance.productAdapter = adapter;
    }

}

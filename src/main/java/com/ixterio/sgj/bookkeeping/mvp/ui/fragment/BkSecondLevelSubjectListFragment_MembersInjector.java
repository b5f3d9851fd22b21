/*
 * Stores a second-level subject adapter into the fragment's adapter field with no checks, so a
 * null argument is assigned as is.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkSecondLevelSubjectAdapter;

public final  class BkSecondLevelSubjectListFragment_MembersInjector {
    public static void injectAdapter(BkSecondLevelSubjectListFragment instance, BkSecondLevelSubjectAdapter adapter) {
        instance.adapter = adapter;
    }
}

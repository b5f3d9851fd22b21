/*
 * Assigns the injected expandable adapter into BkFirstLevelSubjectListFragment's package-visible
 * subjectAdapter field.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkExtensibleSubjectAccountAdapter;

public final class BkFirstLevelSubjectListFragment_MembersInjector {
    public static void injectAdapter(
            BkFirstLevelSubjectListFragment instance,
            BkExtensibleSubjectAccountAdapter adapter) {
        // The field is package-visible so this class can set it directly.
        instance.subjectAdapter = adapter;
    }

}

/*
 * Dagger member-injection helpers for ChooseBkTypeActivity. Each static method writes one injected
 * dependency, the adapter or the layout manager, straight into the activity's package-visible
 * field.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.ChooseBkTypeAdapter;

public final class ChooseBkTypeActivity_MembersInjector {

    public static void injectAdapter(ChooseBkTypeActivity instance, ChooseBkTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectLayoutManager(ChooseBkTypeActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public ChooseBkTypeActivity_MembersInjector() {
        super();
    }
}

/*
 * Binds BkFirstLevelSubjectListFragment's RecyclerView field to the view with id recycler_view and
 * clears it on unbind. Lookup throws if the id is missing; a second unbind throws because the
 * target was already cleared.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkFirstLevelSubjectListFragment_ViewBinding implements Unbinder {
    private BkFirstLevelSubjectListFragment target;

    @UiThread
    public BkFirstLevelSubjectListFragment_ViewBinding(BkFirstLevelSubjectListFragment target,
            View source) {
        this.target = target;

        target.mRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BkFirstLevelSubjectListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field releases the fragment's reference to the destroyed RecyclerView.
        target.mRecyclerView = null;
    }
}

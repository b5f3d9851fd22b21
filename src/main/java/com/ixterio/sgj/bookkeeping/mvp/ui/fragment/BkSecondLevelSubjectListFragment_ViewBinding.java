/*
 * Binds the list fragment's RecyclerView from an inflated layout and clears it again; unbind()
 * nulls both the target and its field, so a second call throws IllegalStateException.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkSecondLevelSubjectListFragment_ViewBinding implements Unbinder {
    private BkSecondLevelSubjectListFragment target;

    @UiThread
    public BkSecondLevelSubjectListFragment_ViewBinding(BkSecondLevelSubjectListFragment target, View source) {
        this.target = target;

        // Throws during construction if source lacks the recycler_view id or that view is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BkSecondLevelSubjectListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

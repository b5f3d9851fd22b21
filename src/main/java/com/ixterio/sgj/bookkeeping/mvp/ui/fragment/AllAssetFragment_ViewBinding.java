/*
 * Binds an AllAssetFragment's recycler and refresh layout to views in its inflated layout through
 * ButterKnife, and clears both on unbind so the fragment keeps no view references after teardown.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.bookkeeping.R;

public class AllAssetFragment_ViewBinding implements Unbinder {
    private AllAssetFragment target;

    @UiThread
    public AllAssetFragment_ViewBinding(AllAssetFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllAssetFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
    }
}

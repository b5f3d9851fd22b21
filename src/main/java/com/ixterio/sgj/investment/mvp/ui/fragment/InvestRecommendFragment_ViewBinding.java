/*
 * Connects the recommendation fragment's list and refresh layout fields to views found by id in
 * its layout, and releases them again on unbind.
 */
package com.ixterio.sgj.investment.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.investment.R;

public class InvestRecommendFragment_ViewBinding implements Unbinder {
  private InvestRecommendFragment target;

  @UiThread
  public InvestRecommendFragment_ViewBinding(InvestRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestRecommendFragment target = this.target;
    // The first unbind drops the target reference, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    // Clearing the fields keeps the fragment from holding views after its layout is gone.
    target.refreshLayout = null;
  }
}

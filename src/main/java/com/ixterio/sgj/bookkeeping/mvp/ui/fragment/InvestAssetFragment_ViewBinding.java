/*
 * Binds the fragment's recycler and refreshLayout fields from the inflated view in the
 * constructor, and clears them in unbind. Because target is nulled on the first unbind, a second
 * call throws IllegalStateException.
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

public class InvestAssetFragment_ViewBinding implements Unbinder {
  private InvestAssetFragment target;

  @UiThread
  public InvestAssetFragment_ViewBinding(InvestAssetFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, and the message names the field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestAssetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}

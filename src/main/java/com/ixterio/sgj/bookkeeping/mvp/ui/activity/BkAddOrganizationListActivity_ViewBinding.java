/*
 * Binds BkAddOrganizationListActivity's RecyclerView field to the rlv_organization_list view in
 * the given source and clears the field again on unbind.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkAddOrganizationListActivity_ViewBinding implements Unbinder {
  private BkAddOrganizationListActivity target;

  @UiThread
  public BkAddOrganizationListActivity_ViewBinding(BkAddOrganizationListActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the view is missing or is not a RecyclerView, so a
    // layout change breaks binding at construction time.
    target.mRlvOrganizationList = Utils.findRequiredViewAsType(source, R.id.rlv_organization_list, "field 'mRlvOrganizationList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkAddOrganizationListActivity target = this.target;
    // Because target is nulled below, a second call to unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvOrganizationList = null;
  }
}

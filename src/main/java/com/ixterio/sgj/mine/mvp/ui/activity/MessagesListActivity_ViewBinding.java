/*
 * Binds the message list's RecyclerView and refresh layout into the activity. There are no click
 * handlers to detach, so unbind only nulls the two fields.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixterio.sgj.mine.R;

public class MessagesListActivity_ViewBinding implements Unbinder {
  private MessagesListActivity target;

  @UiThread
  public MessagesListActivity_ViewBinding(MessagesListActivity target, View source) {
    this.target = target;

    target.mRlvMessageList = Utils.findRequiredViewAsType(source, R.id.rlv_message_list, "field 'mRlvMessageList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesListActivity target = this.target;
    // The target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvMessageList = null;
    target.mSrlRefresh = null;
  }
}

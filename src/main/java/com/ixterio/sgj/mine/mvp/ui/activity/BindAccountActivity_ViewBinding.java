/*
 * Binds seven views from BindAccountActivity's layout onto its fields. No click listeners are set
 * here, because the activity attaches its own in bindClickListeners. unbind nulls every bound
 * field and throws if it is called a second time.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here means the bindings are already cleared.
   */
  private BindAccountActivity target;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", CommonToolbar.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", FontTextView.class);
    target.mLlyEmail = Utils.findRequiredViewAsType(source, R.id.lly_email, "field 'mLlyEmail'", LinearLayout.class);
    // The plain findRequiredView is used because mInviteSplit is declared as View, so no type
    // check is needed.
    target.mInviteSplit = Utils.findRequiredView(source, R.id.invite_split, "field 'mInviteSplit'");
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'mTvWechat'", FontTextView.class);
    target.mInviteArrow = Utils.findRequiredViewAsType(source, R.id.invite_arrow, "field 'mInviteArrow'", ImageView.class);
    target.mLlyWx = Utils.findRequiredViewAsType(source, R.id.lly_wx, "field 'mLlyWx'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // The second call to unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; there are no listener references to release.
    target.mCommonToolbar = null;
    target.mTvEmail = null;
    target.mLlyEmail = null;
    target.mInviteSplit = null;
    target.mTvWechat = null;
    target.mInviteArrow = null;
    target.mLlyWx = null;
  }
}

/*
 * Assigns the logo image and label text fields of the transition screen from its inflated layout,
 * and clears them again on unbind. A lookup fails when the id is missing or holds another view
 * type.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkCooperationTransitionActivity_ViewBinding implements Unbinder {
  private BkCooperationTransitionActivity target;

  @UiThread
  public BkCooperationTransitionActivity_ViewBinding(BkCooperationTransitionActivity target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkCooperationTransitionActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvLabel = null;
  }
}

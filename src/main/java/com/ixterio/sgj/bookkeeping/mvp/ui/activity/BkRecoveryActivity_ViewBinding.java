/*
 * Binds BkRecoveryActivity's views with ButterKnife. The constructor looks up tvLastBackupTime and
 * btnRecovery in source and routes button clicks to onViewClicked. unbind clears those references
 * and the listener.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class BkRecoveryActivity_ViewBinding implements Unbinder {
  private BkRecoveryActivity target;

  private View btnRecoveryView;

  @UiThread
  public BkRecoveryActivity_ViewBinding(final BkRecoveryActivity target, View source) {
    this.target = target;

    target.tvLastBackupTime = Utils.findRequiredViewAsType(source, R.id.tv_last_backup_time, "field 'tvLastBackupTime'", TextView.class);
    View view;
    // findRequiredView fails with the given description when the id is absent. This one lookup
    // serves both the btnRecovery field and the click listener, and btnRecoveryView keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_recovery, "field 'btnRecovery' and method 'onViewClicked'");
    target.btnRecovery = Utils.castView(view, R.id.btn_recovery, "field 'btnRecovery'", TextView.class);
    btnRecoveryView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkRecoveryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastBackupTime = null;
    target.btnRecovery = null;

    // Removing the listener stops the button from holding the anonymous listener, which references
    // the activity.
    btnRecoveryView.setOnClickListener(null);
    btnRecoveryView = null;
  }
}

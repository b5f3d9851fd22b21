/*
 * Connects the backup screen's layout to its fields. The constructor looks up the label and the
 * button in the inflated view and routes button clicks to onViewClicked, and unbind later detaches
 * all of it; unbind may run only once per binding.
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

public class BkBackupActivityActivity_ViewBinding implements Unbinder {
  private BkBackupActivityActivity target;

  private View viewBtnBackup;

  @UiThread
  public BkBackupActivityActivity_ViewBinding(final BkBackupActivityActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout lacks the id or holds a view of another type.
    target.tvLastBackupTime = Utils.findRequiredViewAsType(source, R.id.tv_last_backup_time, "field 'tvLastBackupTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_backup, "field 'btnBackup' and method 'onViewClicked'");
    target.btnBackup = Utils.castView(view, R.id.btn_backup, "field 'btnBackup'", TextView.class);
    viewBtnBackup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BkBackupActivityActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastBackupTime = null;
    target.btnBackup = null;

    // Removing the listener drops its captured reference to the activity.
    viewBtnBackup.setOnClickListener(null);
    viewBtnBackup = null;
  }
}

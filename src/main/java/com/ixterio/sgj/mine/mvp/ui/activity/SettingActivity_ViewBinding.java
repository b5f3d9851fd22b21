/*
 * Finds the voice switch and the two cloud rows and stores them on SettingActivity. It attaches
 * one debouncing click listener to each of the four rows, and each listener calls onViewClicked
 * with the tapped view, so the activity tells the rows apart by id. Every row view is also kept in
 * a field here, because unbind must detach listeners from views the activity holds no field for.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.SwitchView;
import com.ixterio.sgj.mine.R;

/**
 * Binds the voice switch and the two cloud rows of SettingActivity, and sends clicks on the four
 * rows to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View llBackupView;

  private View llRecoveryView;

  /**
   * The safe and skin rows have no field on the activity, so this reference is the only way unbind
   * can reach them.
   */
  private View safeView;

  private View changeSkinView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.voiceSwitchView = Utils.findRequiredViewAsType(source, R.id.voice_switchview, "field 'voiceSwitchView'", SwitchView.class);
    // One lookup serves both the field and the click binding. The description names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_backup, "field 'llBackup' and method 'onViewClicked'");
    target.llBackup = Utils.castView(view, R.id.ll_backup, "field 'llBackup'", LinearLayout.class);
    llBackupView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recovery, "field 'llRecovery' and method 'onViewClicked'");
    target.llRecovery = Utils.castView(view, R.id.ll_recovery, "field 'llRecovery'", LinearLayout.class);
    llRecoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_ll, "method 'onViewClicked'");
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_skin, "method 'onViewClicked'");
    changeSkinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceSwitchView = null;
    target.llBackup = null;
    target.llRecovery = null;

    // Listeners are detached before the references are dropped, so these views can no longer call
    // back into the released activity.
    llBackupView.setOnClickListener(null);
    llBackupView = null;
    llRecoveryView.setOnClickListener(null);
    llRecoveryView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    changeSkinView.setOnClickListener(null);
    changeSkinView = null;
  }
}

/*
 * Binds AccountSafeActivity's toolbar and gesture-password text fields, and attaches a click
 * listener to four clickable views. Every listener forwards to onViewClick, which dispatches by
 * view id. Because of that, the order in which the listeners are set here does not matter. The
 * clickable views are held in fields so that unbind can detach them. A second call to unbind
 * throws.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.mine.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and this null is the check that stops a repeat unbind.
   */
  private AccountSafeActivity target;

  private View logoutView;
  private View loginPwdView;
  private View fingerPwdView;
  private View riskAssessView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not a
    // CommonToolbar.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolbar.class);
    target.tvFingerPwd = Utils.findRequiredViewAsType(source, R.id.tv_finger_pwd, "field 'tvFingerPwd'", TextView.class);
    View view;
    // Logout shares onViewClick with the other rows; the activity tells them apart only by
    // comparing ids.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClick'");
    logoutView = view;
    // Rapid repeat taps are collapsed into one, so the logout dialog is not opened twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_pwd, "method 'onViewClick'");
    loginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finger_pwd, "method 'onViewClick'");
    fingerPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_risk_assess, "method 'onViewClick'");
    riskAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Calling unbind twice ends here with an exception rather than failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields stops later code in the activity from reaching views that belong
    // to a layout that is going away.
    target.commonToolbar = null;
    target.tvFingerPwd = null;

    // Each listener captures target, so it is cleared before the view reference is dropped.
    logoutView.setOnClickListener(null);
    logoutView = null;
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    fingerPwdView.setOnClickListener(null);
    fingerPwdView = null;
    riskAssessView.setOnClickListener(null);
    riskAssessView = null;
  }
}

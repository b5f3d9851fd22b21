/*
 * Finds the six value views of the profile and stores them on UserInfoActivity. It then finds the
 * six row containers, keeps each in its own field, and gives each a debouncing listener that
 * forwards the tapped view to onViewClicked. The rows exist only as fields here, so unbind is what
 * detaches their listeners. unbind clears the activity's views, then the rows, and throws if run
 * twice.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.mine.R;

/**
 * Binds the profile's value views and sends clicks on its rows to onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These rows are held only by this binding: the activity declares no fields for them, and unbind
   * needs them to remove the listeners.
   */
  private View llHeadView;
  private View llNicknameView;
  private View llPhoneView;
  private View llBindAccountView;
  private View llInvitedCodeView;
  private View llScanView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the quoted field, if the layout lacks the id or the
    // view has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    target.tvInvitedCode = Utils.findRequiredViewAsType(source, R.id.tv_invited_code, "field 'tvInvitedCode'", TextView.class);
    View view;
    // Rows use findRequiredView without a cast, since only their click is bound.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    llHeadView = view;
    // Quick repeat taps are ignored by the debouncing listener, so one tap opens one screen or one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_account, "method 'onViewClicked'");
    llBindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invited_code, "method 'onViewClicked'");
    llInvitedCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    llScanView = view;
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
    UserInfoActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvDegree = null;
    target.tvInvitedCode = null;

    // Removing the listener first means a late click on a row can no longer call into the released
    // activity.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llBindAccountView.setOnClickListener(null);
    llBindAccountView = null;
    llInvitedCodeView.setOnClickListener(null);
    llInvitedCodeView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
  }
}

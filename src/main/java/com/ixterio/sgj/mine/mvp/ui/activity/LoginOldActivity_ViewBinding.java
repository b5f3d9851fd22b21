/*
 * Wires the old login screen's views from a root view into the activity's fields and sends clicks
 * on four of them to the activity's single onViewClicked handler. The constructor looks up each
 * required view by id and casts it to the field's type. For each clickable view it also keeps the
 * raw View in its own field, so unbind can detach the listener after the activity's fields are
 * cleared. unbind may run only once per binding, and a second call throws.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.ui.view.VerifyCodeView;

public class LoginOldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. Null here doubles as the marker that the bindings were already
   * cleared.
   */
  private LoginOldActivity target;

  /**
   * The View is held here as well as in the target field because unbind nulls the target fields
   * first and still needs this reference to remove the listener.
   */
  private View viewPwdIsVisibleImg;

  private View viewGetCodeTv;

  private View viewTvForgetPwd;

  private View viewTvVerificationCodeLogin;

  @UiThread
  public LoginOldActivity_ViewBinding(final LoginOldActivity target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.pwd_is_visible_img, "field 'pwdIsVisibleImg' and method 'onViewClicked'");
    target.pwdIsVisibleImg = Utils.castView(view, R.id.pwd_is_visible_img, "field 'pwdIsVisibleImg'", ImageView.class);
    viewPwdIsVisibleImg = view;
    // The debouncing listener drops rapid repeat taps. All four clickable views call the same
    // onViewClicked with the clicked view, so the activity has to tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", ClearEditText.class);
    target.pwdRl = Utils.findRequiredViewAsType(source, R.id.pwd_rl, "field 'pwdRl'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", SubmitButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.getCodeRl = Utils.findRequiredViewAsType(source, R.id.get_code_rl, "field 'getCodeRl'", RelativeLayout.class);
    target.codeEditRegister = Utils.findRequiredViewAsType(source, R.id.code_edit_register, "field 'codeEditRegister'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    viewGetCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyInputPwd = Utils.findRequiredViewAsType(source, R.id.lly_input_pwd, "field 'llyInputPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider is bound as a plain View, so it needs no type check.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_verification_code_login, "field 'tvVerificationCodeLogin' and method 'onViewClicked'");
    target.tvVerificationCodeLogin = Utils.castView(view, R.id.tv_verification_code_login, "field 'tvVerificationCodeLogin'", TextView.class);
    viewTvVerificationCodeLogin = view;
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
    // The target is copied to a local and the field is nulled before any clearing. If this runs a
    // second time, the null check throws instead of clearing twice.
    LoginOldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.phoneTv = null;
    target.pwdIsVisibleImg = null;
    target.pwdEdit = null;
    target.pwdRl = null;
    target.btnSubmit = null;
    target.scrollView = null;
    target.getCodeRl = null;
    target.codeEditRegister = null;
    target.getCodeTv = null;
    target.llyInputPwd = null;
    target.tvForgetPwd = null;
    target.mViewLine = null;
    target.tvVerificationCodeLogin = null;

    // The listeners are removed only after the target fields are nulled. That is why the separate
    // view fields are read here rather than the activity's fields.
    viewPwdIsVisibleImg.setOnClickListener(null);
    viewPwdIsVisibleImg = null;
    viewGetCodeTv.setOnClickListener(null);
    viewGetCodeTv = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvVerificationCodeLogin.setOnClickListener(null);
    viewTvVerificationCodeLogin = null;
  }
}

/*
 * Wires a LoginNewActivity's fields to views found in a root view, and sends clicks on eight of
 * those views to the activity's onViewClicked. unbind then undoes all of it. The constructor looks
 * up each view by id and casts it to its field's type. For each clickable view it also keeps its
 * own reference, so the listener can be removed later. unbind may run only once. It clears the
 * activity's fields, detaches every stored listener, and throws if called a second time.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;
import com.ixterio.sgj.ui.view.VerifyCodeView;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared, and unbind checks it to reject
   * a second call.
   */
  private LoginNewActivity target;

  /**
   * The eight fields from here on keep each view that received a click listener. They are separate
   * from the activity's own fields, so unbind can still reach each view after it has nulled those
   * fields.
   */
  private View phoneClearImgView;
  private View getCodeTvView;
  private View pwdIsVisibleImgView;
  private View tvChangeLoginAccountView;
  private View tvForgetPwdView;
  private View mTvWechatView;
  private View tvSsjView;
  private View tvVerificationCodeLoginView;

  /**
   * ButterKnife's Utils calls throw when an id is missing from source or the view has the wrong
   * type. The quoted description names the field, and the method where there is one, in that
   * error.
   */
  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target, View source) {
    this.target = target;

    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    // Clickable views are found untyped and then cast. The same View object is stored here and
    // given a listener, while the cast copy goes into the activity's field.
    View view = Utils.findRequiredView(source, R.id.phone_clear_img, "field 'phoneClearImg' and method 'onViewClicked'");
    target.phoneClearImg = Utils.castView(view, R.id.phone_clear_img, "field 'phoneClearImg'", ImageView.class);
    phoneClearImgView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another one too
    // quickly, so a double tap triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same method. The activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.phoneRl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'phoneRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", ClearEditText.class);
    target.getCodeRl = Utils.findRequiredViewAsType(source, R.id.get_code_rl, "field 'getCodeRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pwd_is_visible_img, "field 'pwdIsVisibleImg' and method 'onViewClicked'");
    target.pwdIsVisibleImg = Utils.castView(view, R.id.pwd_is_visible_img, "field 'pwdIsVisibleImg'", ImageView.class);
    pwdIsVisibleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", ClearEditText.class);
    target.pwdRl = Utils.findRequiredViewAsType(source, R.id.pwd_rl, "field 'pwdRl'", RelativeLayout.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitButton'", SubmitButton.class);
    view = Utils.findRequiredView(source, R.id.tv_change_login_account, "field 'tvChangeLoginAccount' and method 'onViewClicked'");
    target.tvChangeLoginAccount = Utils.castView(view, R.id.tv_change_login_account, "field 'tvChangeLoginAccount'", TextView.class);
    tvChangeLoginAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    mTvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ssj, "field 'tvSsj' and method 'onViewClicked'");
    target.tvSsj = Utils.castView(view, R.id.tv_ssj, "field 'tvSsj'", TextView.class);
    tvSsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.codeEditRegister = Utils.findRequiredViewAsType(source, R.id.code_edit_register, "field 'codeEditRegister'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code_login, "field 'tvVerificationCodeLogin' and method 'onViewClicked'");
    target.tvVerificationCodeLogin = Utils.castView(view, R.id.tv_verification_code_login, "field 'tvVerificationCodeLogin'", TextView.class);
    tvVerificationCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llyInputPwd = Utils.findRequiredViewAsType(source, R.id.lly_input_pwd, "field 'llyInputPwd'", LinearLayout.class);
    // Bound as a plain View with no cast, because the field's type is View.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvAccountHint = Utils.findRequiredViewAsType(source, R.id.tv_account_hint, "field 'mTvAccountHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    // A second call fails here, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.tipTv = null;
    target.phoneEdit = null;
    target.emailEdit = null;
    target.phoneClearImg = null;
    target.phoneRl = null;
    target.getCodeTv = null;
    target.codeEdit = null;
    target.getCodeRl = null;
    target.pwdIsVisibleImg = null;
    target.pwdEdit = null;
    target.pwdRl = null;
    target.submitButton = null;
    target.tvChangeLoginAccount = null;
    target.tvForgetPwd = null;
    target.mTvWechat = null;
    target.tvSsj = null;
    target.codeEditRegister = null;
    target.tvVerificationCodeLogin = null;
    target.llyInputPwd = null;
    target.mViewLine = null;
    target.mTvAccountHint = null;

    // Each listener captures the activity. Detaching it stops the views from keeping the activity
    // reachable, and nulling the stored view drops this binding's own reference.
    phoneClearImgView.setOnClickListener(null);
    phoneClearImgView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    pwdIsVisibleImgView.setOnClickListener(null);
    pwdIsVisibleImgView = null;
    tvChangeLoginAccountView.setOnClickListener(null);
    tvChangeLoginAccountView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    mTvWechatView.setOnClickListener(null);
    mTvWechatView = null;
    tvSsjView.setOnClickListener(null);
    tvSsjView = null;
    tvVerificationCodeLoginView.setOnClickListener(null);
    tvVerificationCodeLoginView = null;
  }
}

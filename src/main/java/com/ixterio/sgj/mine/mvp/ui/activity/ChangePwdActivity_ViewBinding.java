/*
 * Binds the two password fields and the submit button of ChangePwdActivity from its layout and
 * nulls them on unbind(). It uses ButterKnife's Utils.findRequiredViewAsType, which fails on a
 * missing ID or a view of another class.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", ClearEditText.class);
    target.pwdEditConfirm = Utils.findRequiredViewAsType(source, R.id.pwd_edit_confirm, "field 'pwdEditConfirm'", ClearEditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", SubmitButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind() throw at the check above instead of
    // clearing twice.
    this.target = null;

    target.pwdEdit = null;
    target.pwdEditConfirm = null;
    target.btnSubmit = null;
  }
}

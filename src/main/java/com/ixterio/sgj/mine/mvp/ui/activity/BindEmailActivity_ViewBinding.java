/*
 * Copies the views of a BindEmailActivity layout into that activity's fields and clears them
 * again: the constructor does the lookup and unbind() releases the references. Each lookup goes
 * through ButterKnife's Utils.findRequiredViewAsType, which fails when the ID is absent from the
 * source view or the view is not of the requested class.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target, View source) {
    this.target = target;

    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", CommonToolbar.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mPhoneRl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'mPhoneRl'", RelativeLayout.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", SubmitButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() hit the check above and throw, so
    // the fields are never cleared twice.
    this.target = null;

    target.mCommonToolbar = null;
    target.mEtEmail = null;
    target.mPhoneRl = null;
    target.mBtnSubmit = null;
  }
}

/*
 * Looks up the five views of a BindNewPhoneActivity layout by ID, stores them in that activity's
 * package-private fields and sets them back to null in unbind(). Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which fails when the view is missing from source or has another
 * class, so the layout must contain every listed ID.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;

public class BindNewPhoneActivity_ViewBinding implements Unbinder {
  private BindNewPhoneActivity target;

  @UiThread
  public BindNewPhoneActivity_ViewBinding(BindNewPhoneActivity target, View source) {
    this.target = target;

    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", CommonToolbar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mPhoneRl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'mPhoneRl'", RelativeLayout.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", SubmitButton.class);
    target.mPhoneClearImg = Utils.findRequiredViewAsType(source, R.id.phone_clear_img, "field 'mPhoneClearImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeated unbind() fails at the check above; nulling the
    // fields stops the activity from holding its views afterwards.
    this.target = null;

    target.mCommonToolbar = null;
    target.mEtPhone = null;
    target.mPhoneRl = null;
    target.mBtnSubmit = null;
    target.mPhoneClearImg = null;
  }
}

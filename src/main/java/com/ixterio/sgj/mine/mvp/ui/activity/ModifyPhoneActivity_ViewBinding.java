/*
 * Connects the phone-change screen's widgets to its fields and later releases them. The
 * constructor looks up seven views under the given root view and stores each one in the matching
 * activity field. unbind clears those fields and may be called only once per binding.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.ClearEditText;
import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field if the id is
   * missing from the layout or the view has another type, so the layout must contain all seven
   * ids.
   */
  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", CommonToolbar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mPhoneRl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'mPhoneRl'", RelativeLayout.class);
    target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'mCodeEdit'", ClearEditText.class);
    target.mGetCodeRl = Utils.findRequiredViewAsType(source, R.id.get_code_rl, "field 'mGetCodeRl'", RelativeLayout.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", SubmitButton.class);
  }

  /**
   * Clearing target first makes a second call throw instead of running again. Afterwards the
   * activity's view fields are null, so any code that touches them after unbind will fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbar = null;
    target.mTvPhone = null;
    target.mPhoneRl = null;
    target.mGetCodeTv = null;
    target.mCodeEdit = null;
    target.mGetCodeRl = null;
    target.mBtnSubmit = null;
  }
}

/*
 * Fills the five view fields of BindNewPhoneSendSmsActivity from its layout and empties them again
 * on unbind(). The constructor runs on the UI thread and resolves each ID through ButterKnife's
 * Utils.findRequiredViewAsType, which fails if the layout lacks the ID or the view has a different
 * class.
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

public class BindNewPhoneSendSmsActivity_ViewBinding implements Unbinder {
  private BindNewPhoneSendSmsActivity target;

  @UiThread
  public BindNewPhoneSendSmsActivity_ViewBinding(BindNewPhoneSendSmsActivity target,
      View source) {
    this.target = target;

    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", CommonToolbar.class);
    target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'mCodeEdit'", ClearEditText.class);
    target.mGetCodeRl = Utils.findRequiredViewAsType(source, R.id.get_code_rl, "field 'mGetCodeRl'", RelativeLayout.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", SubmitButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewPhoneSendSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields means a second unbind() throws at the null check.
    // @CallSuper obliges any override to run this clearing too, so the activity holds no views
    // after unbinding.
    this.target = null;

    target.mCommonToolbar = null;
    target.mGetCodeTv = null;
    target.mCodeEdit = null;
    target.mGetCodeRl = null;
    target.mBtnSubmit = null;
  }
}

/*
 * Finds the address field and the save button by id and stores them on the activity. unbind clears
 * them and can run only once.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.SubmitButton;
import com.ixterio.sgj.mine.R;

/**
 * Binds the server address field and the save button.
 */
public class LaboratoryActivity_ViewBinding implements Unbinder {
  private LaboratoryActivity target;

  @UiThread
  public LaboratoryActivity_ViewBinding(LaboratoryActivity target, View source) {
    this.target = target;

    target.etHttp = Utils.findRequiredViewAsType(source, R.id.et_http, "field 'etHttp'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", SubmitButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaboratoryActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a repeat throws instead of
    // writing to stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHttp = null;
    target.btnSubmit = null;
  }
}

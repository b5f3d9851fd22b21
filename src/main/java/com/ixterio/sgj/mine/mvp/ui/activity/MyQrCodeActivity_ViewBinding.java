/*
 * Attaches the QR screen's four views to its fields and releases them again. The constructor
 * resolves each id under the root view and writes the matching field, and unbind sets them back to
 * null exactly once.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.mine.R;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  /**
   * Throws if any of the four ids is missing or holds a view of another type, naming the field in
   * the message.
   */
  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
    this.target = target;

    target.qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCode'", ImageView.class);
    target.qrCodeLl = Utils.findRequiredViewAsType(source, R.id.qr_code_ll, "field 'qrCodeLl'", LinearLayout.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'rivHeader'", ImageView.class);
    target.defaultHeader = Utils.findRequiredViewAsType(source, R.id.default_header, "field 'defaultHeader'", ImageView.class);
  }

  /**
   * Setting target to null before the fields makes a repeated call fail with the state exception.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
    target.qrCodeLl = null;
    target.rivHeader = null;
    target.defaultHeader = null;
  }
}

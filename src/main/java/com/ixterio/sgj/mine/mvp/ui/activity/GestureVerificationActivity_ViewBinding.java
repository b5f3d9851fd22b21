/*
 * Binds the gesture verification layout to a GestureVerificationActivity: the avatar, phone text,
 * message text, bottom action text and pattern view are found by id and assigned to the activity's
 * fields. The bottom action text also gets a debounced click listener that calls onViewClick.
 * unbind nulls all five fields, detaches the listener and throws if the binding was already
 * cleared.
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

import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView;
import com.ixterio.sgj.libbese.view.textview.FontTextView;
import com.ixterio.sgj.mine.R;

/**
 * Description：手势密码校验Activity ViewBinding
 */
public class GestureVerificationActivity_ViewBinding implements Unbinder {
  private GestureVerificationActivity target;

  private View otherTypeView;

  @UiThread
  public GestureVerificationActivity_ViewBinding(final GestureVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", FontTextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    // A single lookup supplies both bottomTip and the click target, and castView checks that it is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.other_type_tv, "field 'bottomTip' and method 'onViewClick'");
    target.bottomTip = Utils.castView(view, R.id.other_type_tv, "field 'bottomTip'", TextView.class);
    otherTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Each lookup stands alone, so binding the pattern view after the click listener changes
    // nothing.
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern_view, "field 'lockPatternView'", LockPatternView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.phoneTv = null;
    target.messageTv = null;
    target.bottomTip = null;
    target.lockPatternView = null;

    // Cleared through the binding's own reference, since target.bottomTip is already null.
    otherTypeView.setOnClickListener(null);
    otherTypeView = null;
  }
}

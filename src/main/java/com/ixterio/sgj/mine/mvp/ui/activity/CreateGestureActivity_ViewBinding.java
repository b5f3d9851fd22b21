/*
 * Binds the gesture creation layout to a CreateGestureActivity: the constructor finds the toolbar,
 * indicator, message text, pattern view and reset text by id and stores them in the activity's
 * fields. The reset view also gets a debounced click listener that calls onCreateView. unbind
 * nulls those fields, detaches the listener and throws if called twice.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternIndicator;
import com.ixterio.sgj.libbese.view.lockpattern.LockPatternView;
import com.ixterio.sgj.mine.R;

/**
 * Description：创建手势界面Binding
 */
public class CreateGestureActivity_ViewBinding implements Unbinder {
  private CreateGestureActivity target;

  /**
   * Same view as target.resetTv, held here so unbind can clear its listener after the activity
   * field is nulled.
   */
  private View resetView;

  @UiThread
  public CreateGestureActivity_ViewBinding(final CreateGestureActivity target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolbar.class);
    target.lockPatterIndicator = Utils.findRequiredViewAsType(source, R.id.lock_patter_indicator, "field 'lockPatterIndicator'", LockPatternIndicator.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern_view, "field 'lockPatternView'", LockPatternView.class);
    // One lookup serves both the resetTv field and the click handler, and castView then checks
    // that it is a TextView, failing with the given field description otherwise.
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'onCreateView'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGestureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.lockPatterIndicator = null;
    target.messageTv = null;
    target.lockPatternView = null;
    target.resetTv = null;

    // Uses the binding's own reference, since target.resetTv was nulled above.
    resetView.setOnClickListener(null);
    resetView = null;
  }
}

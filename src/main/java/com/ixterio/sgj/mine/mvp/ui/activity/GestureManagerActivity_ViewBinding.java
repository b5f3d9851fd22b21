/*
 * Binds the gesture manager layout to a GestureManagerActivity: the toolbar and switch go into the
 * activity's fields, and the update row, which has no field, gets a debounced listener that calls
 * onViewClick. unbind clears the fields and the listener and rejects a second call.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.libbese.view.CommonToolbar;
import com.ixterio.sgj.libbese.view.SwitchView;
import com.ixterio.sgj.mine.R;

/**
 * Description：手势管理界面Binding
 */
public class GestureManagerActivity_ViewBinding implements Unbinder {
  private GestureManagerActivity target;

  /**
   * The only handle on the update row, kept so unbind can remove its listener.
   */
  private View updateGestureView;

  @UiThread
  public GestureManagerActivity_ViewBinding(final GestureManagerActivity target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolbar.class);
    target.gestureSwitchView = Utils.findRequiredViewAsType(source, R.id.gesture_switch_view, "field 'gestureSwitchView'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.update_gesture_ll, "method 'onViewClick'");
    updateGestureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureManagerActivity target = this.target;
    // target acts as the bound flag, so null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.gestureSwitchView = null;

    updateGestureView.setOnClickListener(null);
    updateGestureView = null;
  }
}

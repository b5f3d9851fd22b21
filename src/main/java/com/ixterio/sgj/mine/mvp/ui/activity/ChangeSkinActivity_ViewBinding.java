/*
 * Wires the skin selection screen's views into a ChangeSkinActivity: the constructor finds three
 * selection-mark ImageViews and three clickable views by id, and unbind reverses this. All three
 * clickable views forward taps through a debouncing listener to the same onViewClicked, so the
 * activity must tell them apart by the view's id. The binding keeps the clickable views itself so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.mine.R;

/**
 * Description：皮肤主题选择界面Binding
 */
public class ChangeSkinActivity_ViewBinding implements Unbinder {
  private ChangeSkinActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View redView;

  private View blueView;

  private View darkView;

  @UiThread
  public ChangeSkinActivity_ViewBinding(final ChangeSkinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the given field, if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.redSelect = Utils.findRequiredViewAsType(source, R.id.red_select, "field 'redSelect'", ImageView.class);
    target.blueSelect = Utils.findRequiredViewAsType(source, R.id.blue_select, "field 'blueSelect'", ImageView.class);
    target.darkSelect = Utils.findRequiredViewAsType(source, R.id.dark_select, "field 'darkSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.red, "method 'onViewClicked'");
    redView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's
    // re-enable has run on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue, "method 'onViewClicked'");
    blueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dark, "method 'onViewClicked'");
    darkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSkinActivity target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these activity fields after unbind sees null.
    target.redSelect = null;
    target.blueSelect = null;
    target.darkSelect = null;

    redView.setOnClickListener(null);
    redView = null;
    blueView.setOnClickListener(null);
    blueView = null;
    darkView.setOnClickListener(null);
    darkView = null;
  }
}

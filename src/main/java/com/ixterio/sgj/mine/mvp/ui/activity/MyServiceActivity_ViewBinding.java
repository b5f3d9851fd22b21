/*
 * Binds the support screen's views and click handlers to MyServiceActivity and undoes both. The
 * two long-press rows are only looked up into fields. The feedback text is both a field and a
 * click source, while the hotline and FAQ rows are click sources only. Every click is forwarded to
 * onViewClicked, and the clicked views are kept so unbind can detach their listeners.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.mine.R;

public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  /**
   * These three views are held only so unbind can remove the listeners set on them.
   */
  private View feedbackTvView;

  private View hotLineLlView;

  private View faqTvView;

  @UiThread
  public MyServiceActivity_ViewBinding(final MyServiceActivity target, View source) {
    this.target = target;

    View view;
    target.headLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'headLl'", LinearLayout.class);
    target.qqLl = Utils.findRequiredViewAsType(source, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    feedbackTvView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here, because the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.hot_line_ll, "method 'onViewClicked'");
    hotLineLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.FAQ_tv, "method 'onViewClicked'");
    faqTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws. After the first call, the three fields are null and no view keeps a
   * listener that points to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLl = null;
    target.qqLl = null;
    target.feedbackTv = null;

    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
    hotLineLlView.setOnClickListener(null);
    hotLineLlView = null;
    faqTvView.setOnClickListener(null);
    faqTvView = null;
  }
}

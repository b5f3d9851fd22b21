/*
 * Binds the empty page's tip text and two buttons from an inflated view, and sends taps on both
 * buttons to the holder's onClick. The constructor fills the holder's fields before the holder
 * sets their texts. unbind undoes this once: it clears the fields and detaches both listeners, and
 * a second call throws.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class IncomeAndExpenseFragment$EmptyViewHolder_ViewBinding implements Unbinder {

    private IncomeAndExpenseFragment.EmptyViewHolder target;

    private View btn1View;
    private View btn2View;

    @UiThread
    public IncomeAndExpenseFragment$EmptyViewHolder_ViewBinding(final IncomeAndExpenseFragment.EmptyViewHolder emptyViewHolder, View view) {
        this.target = emptyViewHolder;
        emptyViewHolder.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);

        // btn1 is looked up once as a plain View, so the same reference can be cast into the
        // holder's field and also kept in btn1View, where unbind detaches its listener.
        View view2 = Utils.findRequiredView(view, R.id.btn1, "field 'btn1' and method 'onClick'");
        emptyViewHolder.btn1 = Utils.castView(view2, R.id.btn1, "field 'btn1'", TextView.class);
        btn1View = view2;
        // The debouncing listener ignores further taps until the current one is handled, so a
        // quick double tap reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                emptyViewHolder.onClick(clicked);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn2, "field 'btn2' and method 'onClick'");
        emptyViewHolder.btn2 = Utils.castView(view3, R.id.btn2, "field 'btn2'", TextView.class);
        btn2View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                emptyViewHolder.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeAndExpenseFragment.EmptyViewHolder emptyViewHolder = this.target;
        // A null target marks this binding as already released.
        if (emptyViewHolder != null) {
            this.target = null;
            emptyViewHolder.tvTip = null;
            emptyViewHolder.btn1 = null;
            emptyViewHolder.btn2 = null;
            this.btn1View.setOnClickListener(null);
            this.btn1View = null;
            this.btn2View.setOnClickListener(null);
            this.btn2View = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}

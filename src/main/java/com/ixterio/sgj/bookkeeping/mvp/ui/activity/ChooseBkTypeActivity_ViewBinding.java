/*
 * Butter Knife binding for ChooseBkTypeActivity. The constructor finds the RecyclerView with id
 * list in the source view and stores it in the activity, throwing if it is absent or of another
 * type. unbind clears the field and may be called only once.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;

public class ChooseBkTypeActivity_ViewBinding implements Unbinder {
    private ChooseBkTypeActivity target;

    @UiThread
    public ChooseBkTypeActivity_ViewBinding(ChooseBkTypeActivity target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseBkTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}

/*
 * Butter Knife binding for BkYieldIdleActivity. The constructor finds the tab layout and the pager
 * in the source view by id and assigns them to the activity's fields, throwing if either is
 * missing or of another type. unbind clears both fields.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixterio.sgj.bookkeeping.R;
import com.ixterio.sgj.libbese.view.tablayout.CommonTabLayout;

public class BkYieldIdleActivity_ViewBinding implements Unbinder {
    private BkYieldIdleActivity target;

    @UiThread
    public BkYieldIdleActivity_ViewBinding(BkYieldIdleActivity target, View source) {
        this.target = target;

        target.mTabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabMain'", CommonTabLayout.class);
        target.mPagerMain = Utils.findRequiredViewAsType(source, R.id.pager_main, "field 'mPagerMain'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BkYieldIdleActivity target = this.target;
        // A second unbind fails here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabMain = null;
        target.mPagerMain = null;
    }
}

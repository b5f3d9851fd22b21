/*
 * Binds WelcomeActivity's two image views and its click handler. The welcome image is both a field
 * and a click target, so it is looked up once, cast, and given a debouncing listener that calls
 * onClick. unbind clears both fields and the listener, and it throws if called twice.
 */
package com.ixterio.sgj.home.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlanix.myfinance.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;
    private View welcomeImgView;
    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener; the description names both uses, so
        // the error for a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.welcome_img, "field 'welcomeImg' and method 'onClick'");
        target.welcomeImg = Utils.castView(view, R.id.welcome_img, "field 'welcomeImg'", ImageView.class);
        welcomeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
            public void doClick(View p0) {
                target.onClick();
            }

        });
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeImg = null;
        target.logoImg = null;

        welcomeImgView.setOnClickListener(null);
        welcomeImgView = null;
    }
}

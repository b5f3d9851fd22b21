/*
 * Dagger component for BkCooperationTransitionActivity. It has no BkAppModule, so its bindings
 * come only from AppComponent and BkCooperationTransitionModule.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkCooperationTransitionModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkCooperationTransitionActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkCooperationTransitionModule.class})
public interface BkCooperationTransitionComponent {
    // Members injection for the activity from this component.
    void inject(BkCooperationTransitionActivity bkCooperationTransitionActivity);
}

/*
 * Declares an activity-scoped component that fills InvestAssetFragment's members. Its dependencies
 * come from AppComponent, InvestAssetModule and BkAppModule, and DaggerInvestAssetComponent
 * provides the implementation.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.InvestAssetModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.InvestAssetFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {InvestAssetModule.class, BkAppModule.class})
public interface InvestAssetComponent {
    void inject(InvestAssetFragment investAssetFragment);
}

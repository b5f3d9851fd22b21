/*
 * Declares an activity-scoped component that injects two yield-related fragments, combining
 * AppComponent objects with YieldRateModule and BkAppModule bindings.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.YieldRateModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AssetsYieldFragment;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.FinancialIdleMoneyFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {YieldRateModule.class, BkAppModule.class})
public interface YieldRateComponent {
    void inject(AssetsYieldFragment assetsYieldFragment);

    // Both fragments are served by one component, so when injected through a single instance they
    // share its scoped presenter.
    void inject(FinancialIdleMoneyFragment financialIdleMoneyFragment);
}

/*
 * Dagger component that injects BkAddInvestmentAccountFragment using AppComponent plus
 * BkAddInvestmentAccountModule and BkAppModule, caching scoped bindings per built instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddInvestmentAccountModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddInvestmentAccountFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddInvestmentAccountModule.class, BkAppModule.class})
public interface BkAddInvestmentAccountComponent {
    // Fills the fragment's injected members; Dagger does not read the method name.
    void injectBkAddInvestmentAccountFragment(BkAddInvestmentAccountFragment bkAddInvestmentAccountFragment);
}

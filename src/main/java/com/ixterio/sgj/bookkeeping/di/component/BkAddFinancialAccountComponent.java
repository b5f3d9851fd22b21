/*
 * Dagger component for BkAddFinancialAccountFragment, built on AppComponent with
 * BkAddFinancialAccountModule and BkAppModule, scoped so cached bindings live as long as the
 * component.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddFinancialAccountModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddFinancialAccountFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddFinancialAccountModule.class, BkAppModule.class})
public interface BkAddFinancialAccountComponent {
    // The name is free; Dagger reads any one-argument void component method as members injection.
    void injectBkAddFinancialAccountFragment(BkAddFinancialAccountFragment bkAddFinancialAccountFragment);
}

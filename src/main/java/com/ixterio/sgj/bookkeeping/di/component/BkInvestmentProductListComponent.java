/*
 * Dagger component for BkInvestmentProductListFragment, built on AppComponent with
 * BkInvestmentProductListModule and BkAppModule, so scoped bindings are reused for the component's
 * lifetime.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentProductListModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkInvestmentProductListFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkInvestmentProductListModule.class, BkAppModule.class})
public interface BkInvestmentProductListComponent {
    // Sets the fragment's injected members; any one-argument void component method serves this
    // role.
    void injectBkInvestmentProductListFragment(BkInvestmentProductListFragment fragment);
}

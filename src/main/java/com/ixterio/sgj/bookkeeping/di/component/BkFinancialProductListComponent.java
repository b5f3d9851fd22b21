/*
 * Dagger component for BkFinancialProductListFragment that draws shared objects from AppComponent
 * and screen bindings from BkFinancialProductListModule and BkAppModule, all activity-scoped.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialProductListModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkFinancialProductListFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkFinancialProductListModule.class, BkAppModule.class})
public interface BkFinancialProductListComponent {
    // One-argument void method, which Dagger implements as members injection.
    void injectBkFinancialProductListFragment(BkFinancialProductListFragment fragment);
}

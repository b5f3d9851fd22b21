/*
 * Dagger component for BkFinancialListFragment, combining AppComponent with BkFinancialListModule
 * and BkAppModule, so scoped bindings live exactly as long as this component.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkFinancialListModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkFinancialListFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkFinancialListModule.class, BkAppModule.class})
public interface BkFinancialListComponent {
    // Fills the fragment's injected members; only the parameter type matters to Dagger.
    void injectBkFinancialListFragment(BkFinancialListFragment fragment);
}

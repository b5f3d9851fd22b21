/*
 * Dagger component that injects BkDebtListFragment with objects from AppComponent,
 * BkDebtListModule and BkAppModule, scoped per built component.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkDebtListModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkDebtListFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkDebtListModule.class, BkAppModule.class})
public interface BkDebtListComponent {
    // Dagger reads this as members injection by its signature, not its name.
    void injectBkDebtListFragment(BkDebtListFragment fragment);
}

/*
 * Dagger component that fills BkInvestmentListFragment from AppComponent, BkInvestmentListModule
 * and BkAppModule, with activity-scoped bindings cached per built instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentListModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkInvestmentListFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkInvestmentListModule.class, BkAppModule.class})
public interface BkInvestmentListComponent {
    // Members injection for the fragment, matched by parameter type.
    void injectBkInvestmentListFragment(BkInvestmentListFragment fragment);
}

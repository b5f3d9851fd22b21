/*
 * Declares an activity-scoped component that injects FinancialToolsFragment. It draws app-wide
 * objects from AppComponent and bindings from FinancialToolsModule and BkAppModule, so building
 * one requires an AppComponent.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.FinancialToolsModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.FinancialToolsFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {FinancialToolsModule.class, BkAppModule.class})
public interface FinancialToolsMainPageComponent {
    void inject(FinancialToolsFragment fragment);
}

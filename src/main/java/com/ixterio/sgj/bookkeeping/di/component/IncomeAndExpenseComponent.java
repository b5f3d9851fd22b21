/*
 * Declares an activity-scoped component that injects IncomeAndExpenseFragment. It combines
 * AppComponent's exposed objects with IncomeAndExpenseModule and BkAppModule bindings, and
 * building one requires an AppComponent.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.IncomeAndExpenseModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.IncomeAndExpenseFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {IncomeAndExpenseModule.class, BkAppModule.class})
public interface IncomeAndExpenseComponent {
    void inject(IncomeAndExpenseFragment fragment);
}

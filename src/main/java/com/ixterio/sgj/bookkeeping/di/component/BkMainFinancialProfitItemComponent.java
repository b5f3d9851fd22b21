/*
 * Dagger component that injects a custom view, BkMainFinancialProfitItemView, rather than an
 * activity or fragment, using AppComponent, BkMainFinancialProfitItemModule and BkAppModule.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainFinancialProfitItemModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkMainFinancialProfitItemView;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkMainFinancialProfitItemModule.class, BkAppModule.class})
public interface BkMainFinancialProfitItemComponent {
    // Members injection works on any class with @Inject members, including this widget.
    void injectBkMainFinancialProfitItemView(BkMainFinancialProfitItemView bkMainFinancialProfitItemView);
}

/*
 * Dagger component for the BkMainInvestmentProfitItemView widget, taking AppComponent plus
 * BkMainInvestmentProfitItemModule and BkAppModule, with scoped bindings cached per component
 * instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainInvestmentProfitItemModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.widget.BkMainInvestmentProfitItemView;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkMainInvestmentProfitItemModule.class, BkAppModule.class})
public interface BkMainInvestmentProfitItemComponent {
    // Fills the view's injected members, the same way it would for an activity.
    void injectBkMainInvestmentProfitItemView(BkMainInvestmentProfitItemView bkMainInvestmentProfitItemView);
}

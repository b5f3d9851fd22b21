/*
 * Dagger component for BkInvestmentDetailActivity. It pairs AppComponent with
 * BkInvestmentDetailModule and BkAppModule and keeps scoped bindings once per component instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkInvestmentDetailModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.BkInvestmentDetailActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkInvestmentDetailModule.class, BkAppModule.class})
public interface BkInvestmentDetailComponent {
    // Injects the activity's @Inject members; the method name carries no meaning to Dagger.
    void injectBkInvestmentDetailActivity(BkInvestmentDetailActivity bkInvestmentDetailActivity);
}

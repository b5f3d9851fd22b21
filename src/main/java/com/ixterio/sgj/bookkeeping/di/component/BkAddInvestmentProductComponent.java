/*
 * Dagger component for BkAddInvestmentProductFragment, combining AppComponent with
 * BkAddInvestmentProductModule and BkAppModule under ActivityScope, so scoped bindings last as
 * long as the component.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddInvestmentProductModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddInvestmentProductFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddInvestmentProductModule.class, BkAppModule.class})
public interface BkAddInvestmentProductComponent {
    // One-argument void method, which Dagger handles as members injection for this fragment.
    void injectBkAddInvestmentProductFragment(BkAddInvestmentProductFragment bkAddInvestmentProductFragment);
}

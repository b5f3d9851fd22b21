/*
 * Dagger component for BkAddFinancialProductFragment. It takes shared objects from AppComponent
 * and screen bindings from BkAddFinancialProductModule and BkAppModule, all activity-scoped.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddFinancialProductModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddFinancialProductFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddFinancialProductModule.class, BkAppModule.class})
public interface BkAddFinancialProductComponent {
    // Only the parameter type matters to Dagger here; the longer method name changes nothing.
    void injectBkAddFinancialProductFragment(BkAddFinancialProductFragment bkAddFinancialProductFragment);
}

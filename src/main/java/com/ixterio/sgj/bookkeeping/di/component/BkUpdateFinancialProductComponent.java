/*
 * Activity-scoped Dagger component whose single inject method fills
 * BkUpdateFinancialProductFragment from BkUpdateFinancialProductModule, BkAppModule and the
 * bindings AppComponent exposes; scoped objects live as long as the component instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateFinancialProductModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateFinancialProductFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {BkUpdateFinancialProductModule.class, BkAppModule.class},dependencies = AppComponent.class)
public interface BkUpdateFinancialProductComponent {
    void inject(BkUpdateFinancialProductFragment fragment);
}

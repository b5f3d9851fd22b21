/*
 * Activity-scoped Dagger component whose single inject method fills
 * BkUpdateInvestmentProductFragment from BkUpdateInvestmentProductModule, BkAppModule and the
 * bindings AppComponent exposes; scoped objects live as long as the component instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUpdateInvestmentProductModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUpdateInvestmentProductFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {BkUpdateInvestmentProductModule.class, BkAppModule.class},dependencies = AppComponent.class)
public interface BkUpdateInvestmentProductComponent {
    void inject(BkUpdateInvestmentProductFragment fragment);
}

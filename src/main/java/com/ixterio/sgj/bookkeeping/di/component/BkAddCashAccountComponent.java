/*
 * Dagger component that fills BkAddCashAccountFragment from AppComponent, BkAddCashAccountModule
 * and BkAppModule, and keeps activity-scoped bindings for the life of each built instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddCashAccountModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddCashAccountFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddCashAccountModule.class, BkAppModule.class})
public interface BkAddCashAccountComponent {
    // Fills the given fragment; it does not create one.
    void inject(BkAddCashAccountFragment bkAddCashAccountFragment);
}

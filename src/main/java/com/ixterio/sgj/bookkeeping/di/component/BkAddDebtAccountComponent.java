/*
 * Dagger component for BkAddDebtAccountFragment. AppComponent supplies the shared objects, and
 * BkAddDebtAccountModule with BkAppModule supply the screen's bindings, cached under
 * ActivityScope.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddDebtAccountModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddDebtAccountFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddDebtAccountModule.class, BkAppModule.class})
public interface BkAddDebtAccountComponent {
    // Injects the given fragment in place, once per built component.
    void inject(BkAddDebtAccountFragment bkAddDebtAccountFragment);
}

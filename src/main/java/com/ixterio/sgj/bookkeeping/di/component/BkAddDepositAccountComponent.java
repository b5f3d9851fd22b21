/*
 * Dagger component that injects BkAddDepositAccountFragment, combining AppComponent with
 * BkAddDepositAccountModule and BkAppModule. Activity-scoped bindings are kept once per component
 * instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddDepositAccountModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddDepositAccountFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddDepositAccountModule.class, BkAppModule.class})
public interface BkAddDepositAccountComponent {
    // Members injection: the fragment's @Inject members are filled from this graph.
    void inject(BkAddDepositAccountFragment bkAddDepositAccountFragment);
}

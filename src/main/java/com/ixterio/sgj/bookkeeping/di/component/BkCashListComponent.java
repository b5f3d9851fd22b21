/*
 * Dagger component for BkCashListFragment, joining AppComponent with BkCashListModule and
 * BkAppModule, and caching scoped bindings per component.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkCashListModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkCashListFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkCashListModule.class, BkAppModule.class})
public interface BkCashListComponent {
    // Sets the fragment's @Inject members; it does not create the fragment.
    void inject(BkCashListFragment fragment);
}

/*
 * Dagger component that fills BkAssetsListFragment from AppComponent, BkAssetsListModule and
 * BkAppModule, with activity-scoped bindings cached per instance.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAssetsListModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAssetsListFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAssetsListModule.class, BkAppModule.class})
public interface BkAssetsListComponent {
    // Members injection for the list fragment; the method name is free.
    void injectBkAssetsListFragment(BkAssetsListFragment fragment);
}

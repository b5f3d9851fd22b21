/*
 * Dagger component for BkAddAssetsAccountFragment that joins AppComponent's shared objects with
 * BkAddAssetsAccountModule and BkAppModule. DaggerBkAddAssetsAccountComponent below implements it.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAddAssetsAccountModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkAddAssetsAccountFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BkAddAssetsAccountModule.class, BkAppModule.class})
public interface BkAddAssetsAccountComponent {
    // Each newly built component gives the fragment a new presenter.
    void inject(BkAddAssetsAccountFragment bkAddAssetsAccountFragment);
}

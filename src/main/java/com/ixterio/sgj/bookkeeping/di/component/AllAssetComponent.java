package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.AllAssetModule;
import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.AllAssetFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped component. It needs AppComponent and AllAssetModule; BkAppModule is created by
 * default when built.
 */
@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {AllAssetModule.class, BkAppModule.class})
public interface AllAssetComponent {
    void inject(AllAssetFragment allAssetFragment);
}

/*
 * Dagger component that fills AssetLiAbilityRatioActivity from AppComponent,
 * AssetLiAbilityRatioModule, BkMainPureProfitItemModule and BkAppModule.
 * DaggerAssetLiAbilityRatioComponent below implements it and requires both screen modules to be
 * set.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.AssetLiAbilityRatioModule;
import com.ixterio.sgj.bookkeeping.di.module.BkMainPureProfitItemModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.AssetLiAbilityRatioActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {AssetLiAbilityRatioModule.class, BkMainPureProfitItemModule.class, BkAppModule.class})
public interface AssetLiAbilityRatioComponent {
    // Dagger treats this one-argument void method as members injection for the activity.
    void inject(AssetLiAbilityRatioActivity assetLiAbilityRatioActivity);
}

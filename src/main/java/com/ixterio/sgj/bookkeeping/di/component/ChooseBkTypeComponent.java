/*
 * Activity-scoped Dagger component that injects ChooseBkTypeActivity using ChooseBkTypeModule
 * alone, with no BkAppModule, plus the bindings AppComponent exposes.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.ChooseBkTypeModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.activity.ChooseBkTypeActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChooseBkTypeModule.class, dependencies = AppComponent.class)
public interface ChooseBkTypeComponent {
    void inject(ChooseBkTypeActivity activity);
}

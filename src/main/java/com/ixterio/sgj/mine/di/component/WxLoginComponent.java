/*
 * Dagger component under ActivityScope that injects a WxPhonebindingActivity from WxLoginModule
 * and the bindings AppComponent exposes to dependents.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.WxLoginModule;
import com.ixterio.sgj.mine.mvp.ui.activity.WxPhonebindingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WxLoginModule.class)
public interface WxLoginComponent {
    void inject(WxPhonebindingActivity wxPhonebindingActivity);
}

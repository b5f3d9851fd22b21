/*
 * Dagger component under ActivityScope that injects a ModifyPhoneActivity from ModifyPhoneModule
 * and the bindings AppComponent exposes to dependents.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.ModifyPhoneModule;
import com.ixterio.sgj.mine.mvp.ui.activity.ModifyPhoneActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ModifyPhoneModule.class)
public interface ModifyPhoneComponent {
    void inject(ModifyPhoneActivity activity);
}

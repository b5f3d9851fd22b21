/*
 * Dagger component under ActivityScope that injects a LoginOldActivity from LoginOldModule and the
 * bindings AppComponent exposes to dependent components.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.LoginOldModule;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginOldActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginOldModule.class)
public interface LoginOldComponent {
    void inject(LoginOldActivity loginOldActivity);
}

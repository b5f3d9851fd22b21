/*
 * Dagger component under ActivityScope that injects a LoginNewActivity from LoginNewModule and the
 * bindings AppComponent exposes to dependent components.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.LoginNewModule;
import com.ixterio.sgj.mine.mvp.ui.activity.LoginNewActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginNewModule.class)
public interface LoginNewComponent {
    void inject(LoginNewActivity loginNewActivity);
}

/*
 * Activity-scoped Dagger component that combines ChangePwdModule with objects exposed by
 * AppComponent; inject fills a ChangePwdActivity's injectable members.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.ChangePwdModule;
import com.ixterio.sgj.mine.mvp.ui.activity.ChangePwdActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChangePwdModule.class, dependencies = AppComponent.class)
public interface ChangePwdComponent {
    void inject(ChangePwdActivity activity);
}

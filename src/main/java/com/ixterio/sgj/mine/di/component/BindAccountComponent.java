/*
 * Activity-scoped Dagger component that combines BindAccountModule with objects exposed by
 * AppComponent; inject fills a BindAccountActivity's injectable members.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.BindAccountModule;
import com.ixterio.sgj.mine.mvp.ui.activity.BindAccountActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BindAccountModule.class, dependencies = AppComponent.class)
public interface BindAccountComponent {
    void inject(BindAccountActivity activity);
}

/*
 * Activity-scoped Dagger component that combines BindEmailModule with objects exposed by
 * AppComponent; inject fills a BindEmailActivity's injectable members.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.BindEmailModule;
import com.ixterio.sgj.mine.mvp.ui.activity.BindEmailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BindEmailModule.class, dependencies = AppComponent.class)
public interface BindEmailComponent {
    void inject(BindEmailActivity activity);
}

/*
 * Declares the activity-scoped component for MainActivity, built from MainModule plus what
 * AppComponent exposes; its single method fills the activity's injected fields.
 */
package com.ixterio.sgj.home.di.component;

import com.ixterio.sgj.home.di.module.MainModule;
import com.ixterio.sgj.home.mvp.ui.MainActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {MainModule.class}, dependencies = AppComponent.class)
public interface MainComponent {

    void inject(MainActivity activity);

}

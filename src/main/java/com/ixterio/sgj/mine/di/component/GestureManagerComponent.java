/*
 * Dagger component under ActivityScope that injects a GestureManagerActivity using
 * GestureManagerModule together with the bindings AppComponent exposes to its dependents.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.GestureManagerModule;
import com.ixterio.sgj.mine.mvp.ui.activity.GestureManagerActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = GestureManagerModule.class)
public interface GestureManagerComponent {
    void inject(GestureManagerActivity activity);
}

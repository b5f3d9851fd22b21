/*
 * Dagger component under ActivityScope that injects a MessagesListActivity from MessagesListModule
 * and the bindings AppComponent exposes to dependents.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.MessagesListModule;
import com.ixterio.sgj.mine.mvp.ui.activity.MessagesListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessagesListModule.class)
public interface MessagesListComponent {
    void inject(MessagesListActivity activity);
}

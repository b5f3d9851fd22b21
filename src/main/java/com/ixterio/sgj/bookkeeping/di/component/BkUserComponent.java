/*
 * Activity-scoped Dagger component that injects BkUserFragment from BkUserModule, BkAppModule and
 * AppComponent's exposed bindings; an instance must be built with an AppComponent before inject is
 * called.
 */
package com.ixterio.sgj.bookkeeping.di.component;

import com.ixterio.sgj.bookkeeping.di.module.BkAppModule;
import com.ixterio.sgj.bookkeeping.di.module.BkUserModule;
import com.ixterio.sgj.bookkeeping.mvp.ui.fragment.BkUserFragment;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {BkUserModule.class, BkAppModule.class},dependencies = AppComponent.class)
public interface BkUserComponent {

    void inject(BkUserFragment fragment);
}

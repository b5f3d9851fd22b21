/*
 * Activity-scoped Dagger component that combines AccountSafeModule with objects exposed by
 * AppComponent; inject fills an AccountSafeActivity's injectable members.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.AccountSafeModule;
import com.ixterio.sgj.mine.mvp.ui.activity.AccountSafeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AccountSafeModule.class, dependencies = AppComponent.class)
public interface AccountSafeCompoment {
    void inject(AccountSafeActivity activity);
}

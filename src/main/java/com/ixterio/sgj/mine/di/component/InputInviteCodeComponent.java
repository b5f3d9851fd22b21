/*
 * Dagger component under ActivityScope that fills an InputInviteCodeActivity's injected members
 * from InputInviteCodeModule plus the bindings exposed by AppComponent.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.InputInviteCodeModule;
import com.ixterio.sgj.mine.mvp.ui.activity.InputInviteCodeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = InputInviteCodeModule.class)
public interface InputInviteCodeComponent {
    void inject(InputInviteCodeActivity activity);
}

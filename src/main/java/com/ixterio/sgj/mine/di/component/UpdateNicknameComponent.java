/*
 * Dagger component under ActivityScope that fills an UpdateNicknameActivity's injected members
 * from UpdateNicknameModule plus the bindings AppComponent exposes.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.UpdateNicknameModule;
import com.ixterio.sgj.mine.mvp.ui.activity.UpdateNicknameActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = UpdateNicknameModule.class)
public interface UpdateNicknameComponent {
    void inject(UpdateNicknameActivity activity);
}

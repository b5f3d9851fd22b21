/*
 * Dagger component under ActivityScope that injects a MineFragment, drawing bindings from both
 * MineModule and UserInfoModule plus the provision methods AppComponent exposes.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.MineModule;
import com.ixterio.sgj.mine.di.module.UserInfoModule;
import com.ixterio.sgj.mine.mvp.ui.fragment.MineFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {MineModule.class, UserInfoModule.class})
public interface MineComponent {
    void inject(MineFragment fragment);

}

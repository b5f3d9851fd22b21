/*
 * Declares the activity-scoped component for WelcomeActivity. It needs both WelcomeModule and
 * MainModule, because the welcome presenter takes the main contract model, and it relies on
 * AppComponent for shared objects.
 */
package com.ixterio.sgj.home.di.component;

import com.ixterio.sgj.home.di.module.MainModule;
import com.ixterio.sgj.home.di.module.WelcomeModule;
import com.ixterio.sgj.home.mvp.ui.WelcomeActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Component;

/****************************
 * 强大的注入器,将 Module 中实例注入到 类中
 ****************************/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {WelcomeModule.class, MainModule.class})
public interface WelcomeComponent {

    void inject(WelcomeActivity activity);//针对类的注入
}

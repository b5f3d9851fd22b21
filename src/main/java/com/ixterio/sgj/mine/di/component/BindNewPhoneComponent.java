/*
 * Activity-scoped Dagger component over BindNewPhoneModule and AppComponent that can inject either
 * BindNewPhoneActivity or BindNewPhoneSendSmsActivity. Scoped objects are shared between them only
 * when both go through the same component instance.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.BindNewPhoneModule;
import com.ixterio.sgj.mine.mvp.ui.activity.BindNewPhoneActivity;
import com.ixterio.sgj.mine.mvp.ui.activity.BindNewPhoneSendSmsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BindNewPhoneModule.class, dependencies = AppComponent.class)
public interface BindNewPhoneComponent {
    void injectBindNewPhoneActivity(BindNewPhoneActivity activity);
    void injectBindNewPhoneSendSmsActivity(BindNewPhoneSendSmsActivity activity);
}

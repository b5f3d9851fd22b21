/*
 * Dagger component under ActivityScope that injects a MessageCenterActivityActivity, resolving its
 * dependencies from MessageCenterActivityModule and from what AppComponent exposes.
 */
package com.ixterio.sgj.mine.di.component;

import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.di.module.MessageCenterActivityModule;
import com.ixterio.sgj.mine.mvp.ui.activity.MessageCenterActivityActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageCenterActivityModule.class)
public interface MessageCenterActivityComponent {
    void inject(MessageCenterActivityActivity activity);
}

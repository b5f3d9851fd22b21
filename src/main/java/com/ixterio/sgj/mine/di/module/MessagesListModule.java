/*
 * Binds the message-list view passed to the constructor, and a model contract backed by the
 * injected MessagesListModel. Both bindings are ActivityScope.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.MessagesListContract;
import com.ixterio.sgj.mine.mvp.model.MessagesListModel;

import dagger.Module;
import dagger.Provides;

/**
 * 消息列表模块
 */
@Module
public class MessagesListModule {


    private MessagesListContract.View view;

    public MessagesListModule(MessagesListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessagesListContract.View provideView() {
        return view;
    }

    /**
     * Passes the concrete model through unchanged, typed as MessagesListContract.Model.
     */
    @ActivityScope
    @Provides
    MessagesListContract.Model provideModel(MessagesListModel model) {
        return model;
    }
}

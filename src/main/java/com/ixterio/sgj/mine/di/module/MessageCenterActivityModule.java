/*
 * Binds the message-center view given at construction, plus a model contract backed by the
 * MessageCenterActivityModel that Dagger injects. Both are ActivityScope, so one scoped component
 * reuses each.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.MessageCenterActivityContract;
import com.ixterio.sgj.mine.mvp.model.MessageCenterActivityModel;

import dagger.Module;
import dagger.Provides;

/**
 * 消息中心模块
 */
@Module
public class MessageCenterActivityModule {

    private MessageCenterActivityContract.View view;

    public MessageCenterActivityModule(MessageCenterActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageCenterActivityContract.View provideView() {
        return view;
    }

    /**
     * Returns the injected model as is, exposing it only through the contract type.
     */
    @ActivityScope
    @Provides
    MessageCenterActivityContract.Model provideModel(MessageCenterActivityModel model) {
        return model;
    }
}

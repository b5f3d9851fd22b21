/*
 * Dagger module exposing the BindEmailContract.View and Dialog passed to its constructor, and
 * BindEmailModel under BindEmailContract.Model, all three scoped with ActivityScope.
 */
package com.ixterio.sgj.mine.di.module;

import android.app.Dialog;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.BindEmailContract;
import com.ixterio.sgj.mine.mvp.model.BindEmailModel;

import dagger.Provides;

@dagger.Module
public class BindEmailModule {
    private BindEmailContract.View view;
    private Dialog dialog;

    public BindEmailModule(BindEmailContract.View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @ActivityScope
    @Provides
    BindEmailContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    BindEmailContract.Model provideBindEmailModel(BindEmailModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    Dialog provideDialog() {
        return dialog;
    }
}

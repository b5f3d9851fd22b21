/*
 * Dagger module that puts the View and loading Dialog given to its constructor into the injection
 * graph and binds the MainContract.Model interface to MainModel. Every binding carries
 * @ActivityScope.
 */
package com.ixterio.sgj.home.di.module;

import android.app.Dialog;

import com.ixterio.sgj.home.mvp.contract.MainContract;
import com.ixterio.sgj.home.mvp.model.MainModel;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainContract.View view;

    private Dialog loadingDialog;

    /**
     * 构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MainModule(MainContract.View view, Dialog loadingDialog) {
        this.view = view;
        this.loadingDialog = loadingDialog;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    Dialog provideLoadingDialog() {
        return loadingDialog;
    }

}

/*
 * Dagger module for the gesture screen that binds the view passed to its constructor. Under
 * ActivityScope, every injection within one scoped component shares that single view.
 */
package com.ixterio.sgj.mine.di.module;

import com.ixterio.sgj.libbese.di.scope.ActivityScope;
import com.ixterio.sgj.mine.mvp.contract.GestureManagerContract;

import dagger.Module;
import dagger.Provides;

/**
 * 手势密码模块
 */
@Module
public class GestureManagerModule {


    private GestureManagerContract.View view;

    public GestureManagerModule(GestureManagerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GestureManagerContract.View provideView(){
        return view;
    }
}

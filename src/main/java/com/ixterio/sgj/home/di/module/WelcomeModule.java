/*
 * Dagger module for the welcome screen that returns the View and Intent passed to its constructor
 * as @ActivityScope bindings.
 */
package com.ixterio.sgj.home.di.module;

import android.content.Intent;

import com.ixterio.sgj.home.mvp.contract.WelcomeContract;
import com.ixterio.sgj.libbese.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WelcomeModule {

    private WelcomeContract.View view;

    /**
     * The Intent is handed out as given, so a null here makes its factory throw on get.
     */
    private Intent intent;

    public WelcomeModule(WelcomeContract.View view, Intent intent) {
        this.view = view;
        this.intent = intent;
    }

    @ActivityScope
    @Provides
    WelcomeContract.View provideWelcomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Intent provideIntent() {
        return this.intent;
    }

}

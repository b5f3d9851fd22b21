/*
 * Supplies the app-wide Gson and binds RepositoryManager as the IRepositoryManager implementation.
 * The Gson starts from a fresh GsonBuilder, which an optional GsonConfiguration may change before
 * create() is called.
 */
package com.ixterio.sgj.libbese.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.libbese.integration.RepositoryManager;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Description: 提供 Gson 和 {@link IRepositoryManager}
 */
@Module
public abstract class AppModule {

    @Singleton
    @Provides
    public static Gson provideGson(Application application, @Nullable GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        // Without a configuration, the result is a Gson built from an untouched builder.
        if (configuration != null) {
            configuration.applyConfig(application, builder);
        }
        return builder.create();
    }

    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);

    /**
     * 在 ConfigModule 中给 Gson 添加自定义配置
     */
    public interface GsonConfiguration {
        /**
         * The Application is passed in as the context, and the builder arrives before create(), so
         * changes made here go into the shared Gson.
         */
        void applyConfig(Context context, GsonBuilder builder);
    }
}

package com.ixterio.sgj.mine.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ixterio.sgj.libbese.base.App;
import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;

/**
 * The user module's lifecycle hook, registered by UserConfiguration. It holds the current user,
 * read from the user database for the current account; a blank User when nobody is logged in.
 */
public class UserApp implements App, AppLifecycles {
    private static final UserApp instance = new UserApp();
    private static Application application;
    private User user;

    private UserApp() {
    }

    public static UserApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        UserApp.application = application;
        user = null;
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }

    @Override
    public void delayLoader(@NonNull Application application) {
    }

    /**
     * Never null. With reload, or on first use, the user is read again from the database.
     */
    public User getUser(boolean reload) {
        if (user == null || reload) {
            user = UserModel.loadUser(UserModel.getCurrentUserAccount(application), application);
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The stored user with this sid, or a new one.
     */
    public User getUserBySid(String sid) {
        User found = UserModel.loadUserByAccount(sid, application);
        return found == null ? new User() : found;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return LibBaseUtils.getAppComponent(application);
    }
}

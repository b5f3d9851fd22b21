package com.ixterio.sgj.mine.app;

import com.ixterio.sgj.libbese.integration.AppManager;
import com.ixterio.sgj.libbese.integration.IRepositoryManager;
import com.ixterio.sgj.mine.mvp.model.UserModel;

import java.util.Arrays;

/**
 * Ends the login session for callers inside and outside the user module.
 */
public class UserUtils {

    /**
     * Logs out and closes every screen above the main one.
     */
    public static void logout(AppManager appManager) {
        UserModel.logout();
        appManager.finishAllExcept("MainActivity");
    }

    /**
     * Called through the user service when the login is no longer valid (no arguments), or to
     * switch accounts, when the named screens and the main one stay open and the others close.
     */
    public static void setUserInfo(IRepositoryManager repositoryManager, String... keepScreens) {
        UserModel.logout();
        if (keepScreens.length > 0) {
            String[] keep = Arrays.copyOf(keepScreens, keepScreens.length + 1);
            keep[keepScreens.length] = "MainActivity";
            UserApp.getInstance().getAppComponent().appManager().finishAllExcept(keep);
        } else {
            UserApp.getInstance().getAppComponent().appManager().finishAllExcept("MainActivity");
        }
    }
}

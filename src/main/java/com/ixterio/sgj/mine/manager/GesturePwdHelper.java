package com.ixterio.sgj.mine.manager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;

/**
 * The gesture lock of the logged-in user, kept as the pattern hash in the user's row.
 */
public class GesturePwdHelper {
    private static final GesturePwdHelper instance = new GesturePwdHelper();

    private GesturePwdHelper() {
    }

    public static GesturePwdHelper getInstance() {
        return instance;
    }

    /**
     * A gesture is set for the logged-in user.
     */
    public boolean isGestureEnabled() {
        User user = UserApp.getInstance().getUser(false);
        byte[] pattern = user.getGesturePassword();
        return user.isLogin() && pattern != null && pattern.length > 0;
    }

    public byte[] getGesturePwd() {
        return UserApp.getInstance().getUser(false).getGesturePassword();
    }

    public void savePattern(byte[] pattern) {
        User user = UserApp.getInstance().getUser(false);
        user.setGesturePassword(pattern);
        UserModel.saveUser(user, UserApp.getContext());
    }

    public void clearGesturePwd() {
        savePattern(null);
    }

    public static boolean isGesturePwdEnabled() {
        return instance.isGestureEnabled();
    }

    /**
     * Opens the app lock (flag 2).
     */
    public static void startGestureVerify() {
        ARouter.getInstance().build("/mine/gesture/verify").withInt("flag", 2).navigation();
    }
}

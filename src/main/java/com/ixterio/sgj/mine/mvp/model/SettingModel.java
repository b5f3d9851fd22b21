/*
 * Static helpers for the voice flag on the current user from UserApp. setVoiceOpen changes the
 * user in memory and then persists it through UserModel.saveUser.
 */
package com.ixterio.sgj.mine.mvp.model;

import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.entities.User;

public class SettingModel {
    public static boolean isVoiceOpen() {
        return UserApp.getInstance().getUser(false).isOpenVoice();
    }

    public static void setVoiceOpen(boolean open){
        User user = UserApp.getInstance().getUser(false);

        user.setOpenVoice(open);
        UserModel.saveUser(user,UserApp.getContext());
    }
}

/*
 * Turns a fetched user-info response into the locally known User and stores login tokens.
 * buildUserFromInfo looks up the User by its sid and copies profile, invite and planner fields
 * onto it. It also updates the stored Account of the current login with the new avatar URL.
 * saveLoginToken passes the login response's token fields to GlobalToken.
 */
package com.ixterio.sgj.mine.codeblock;

import android.content.Context;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.http.retofit.entities.TokenBean;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.Account;
import com.ixterio.sgj.mine.mvp.model.entities.LoginBean;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.mine.mvp.model.entities.UserInfoBean;
import com.ixterio.sgj.modulecore.utils.KdStringUtils;

public class MineCodeBlock {
    /**
     * 从info 中读取User 信息
     */
    public static User buildUserFromInfo(Context context, UserInfoBean userInfoBean) {
        // The sid from the response selects the User to fill, and the same sid is written back
        // below. The returned User is not saved here, so a caller that needs it persisted must
        // save it.
        User user = UserApp.getInstance().getUserBySid(userInfoBean.getUserInfo().getSsjId());
        user.setName(userInfoBean.getUserInfo().getSsjUserName());
        user.setPhone(userInfoBean.getUserInfo().getPhone());
        user.setEmail(userInfoBean.getUserInfo().getEmail());
        user.setLoginEmailAccount(userInfoBean.getUserInfo().getEmail());
        user.setUserName(userInfoBean.getUserInfo().getSsjNickName());
        user.setHeaderUrl(userInfoBean.getUserInfo().getIcon());
        user.setSid(userInfoBean.getUserInfo().getSsjId());
        user.setLid(userInfoBean.getUserInfo().getUid());
        user.setInviteCode(userInfoBean.getSgj().getInviteCode());
        user.setInvitedCode(userInfoBean.getSgj().getDegreeCode());
        user.setDegree(userInfoBean.getSgj().getDegree());
        // Without a planner section, the entrance URL and identity type keep whatever values the
        // looked-up User already had. An empty entrance URL or an identity type of 3 also leaves
        // the old value.
        if (null != userInfoBean.getSgj().getPlanner()) {
            if (!TextUtils.isEmpty(userInfoBean.getSgj().getPlanner().getEntranceUrl())) {
                user.setEntranceUrl(userInfoBean.getSgj().getPlanner().getEntranceUrl());
            }
            if (3 != userInfoBean.getSgj().getPlanner().getIdentityType()){
                user.setIdentityType(userInfoBean.getSgj().getPlanner().getIdentityType());
            }
        }
        // Only the avatar URL of the current login's Account changes. Loading the account before
        // saving keeps its other stored fields.
        Account account = UserModel.loadAccount(UserModel.getCurrentUserAccount(context), context);
        account.setLoginAccount(UserModel.getCurrentUserAccount(context));
        account.setHeaderUrl(userInfoBean.getUserInfo().getIcon());
        UserModel.saveAccount(account, context);
        return user;
    }

    /**
     * 保存 login token
     */
    public static void saveLoginToken(LoginBean loginBean, Context context) {
        TokenBean tokenBean = new TokenBean();
        // expires arrives as a string and is parsed to a long before it is stored with the token
        // and refresh token.
        tokenBean.setExpires(KdStringUtils.parseLong(loginBean.expires));
        tokenBean.setRefreshToken(loginBean.refreshToken);
        tokenBean.setToken(loginBean.token);
        GlobalToken.getInstance(context).setToken(tokenBean);
    }
}

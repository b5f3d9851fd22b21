/*
 * Exposes the mine module's user state to other modules as the ARouter service at "/mine/user".
 * Most getters fetch the current User from UserApp.getInstance().getUser(false) on each call, so
 * they reflect whatever user UserApp holds at that moment. Account memory and persistence go
 * through UserModel. The context stored by init is the one setHideMoney uses to save the user.
 */
package com.ixterio.sgj.mine.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixterio.sgj.libbese.arouter.entities.UserBean;
import com.ixterio.sgj.libbese.arouter.service.IUserService;
import com.ixterio.sgj.mine.app.UserApp;
import com.ixterio.sgj.mine.app.UserUtils;
import com.ixterio.sgj.mine.mvp.model.UserModel;
import com.ixterio.sgj.mine.mvp.model.entities.User;
import com.ixterio.sgj.modulecore.utils.DegreeUtils;

/**
 * Description：用户模块对外提供的服务接口
 */
@Route(path = "/mine/user",name = "用户模块服务")
public class UserServiceImpl implements IUserService {

  private Context context;

  @Override public void init(Context context) {
    this.context = context;
  }


  @Override public boolean isLoggedIn() {
    return  UserApp.getInstance().getUser(false).isLogin();
  }

  @Override public String getToken() {
    // String.valueOf turns a null sid into the text "null" rather than returning null, so on a
    // missing sid this differs from getSid.
    return String.valueOf(UserApp.getInstance().getUser(false).getSid());
  }

  @Override public String getSid() {
    return  UserApp.getInstance().getUser(false).getSid();
  }

  @Override public String getLid() {
    return UserApp.getInstance().getUser(false).getLid();
  }



  /**
   * Fields are copied one by one into a new UserBean, so later changes to the User do not show up
   * in a bean already returned.
   */
  @Override public UserBean getUserBean() {
    User user =  UserApp.getInstance().getUser(false);
    UserBean userBean = new UserBean();
    userBean.token = user.getAccessToken();
    userBean.email = user.getLoginEmailAccount();
    userBean.phone = user.getLoginPhoneAccount();
    userBean.realName = user.getName();
    userBean.degree = user.getDegree();
    userBean.nickName = user.getUserName();
    return userBean;
  }

  @Override public int getLevelCode() {
    // The degree value is converted to a numeric level by DegreeUtils.parseLevelCode.
    return DegreeUtils.parseLevelCode(UserApp.getInstance().getUser(false).getDegree());
  }

  /**
   * This method and setCurrentUserAccount use the application from UserApp, not the context passed
   * to init.
   */
  @Override public String getLastUserAccount() {
    return UserModel.getLastUserAccount(UserApp.getApplication());
  }

  @Override public void setCurrentUserAccount(String account) {
    UserModel.setCurrentUserAccount(UserApp.getApplication(),account);
  }

  @Override public String getRealName() {
    return UserApp.getInstance().getUser(false).getHeaderUrl();
  }

  @Override public String getUserName() {
    return UserApp.getInstance().getUser(false).getUserName();
  }

  @Override public boolean isOpenVoice() {
    return UserApp.getInstance().getUser(false).isOpenVoice();
  }

  @Override public void setHideMoney(boolean hideMoney) {
    // The flag is changed on the in-memory user and then written through UserModel.saveUser so it
    // is kept; this relies on init having set context.
    User user = UserApp.getInstance().getUser(false);
    user.setHideMoney(hideMoney);
    UserModel.saveUser(user,context);
  }

  @Override public boolean isHideMoney() {

    return  UserApp.getInstance().getUser(false).isHideMoney();
  }

  @Override public void setUserInfo(String... params) {
    // Delegates to UserUtils with the repository manager from UserApp's app component, passing the
    // varargs through unchanged.
    UserUtils.setUserInfo(UserApp.getInstance().getAppComponent().repositoryManager(),params);
  }



}

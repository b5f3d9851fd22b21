/*
 * Writes the UserInfoModel into an already built UpdateNicknamePresenter through its
 * package-visible field.
 */
package com.ixterio.sgj.mine.mvp.presenter;

import com.ixterio.sgj.mine.mvp.model.UserInfoModel;

public final class UpdateNicknamePresenter_MembersInjector {
  public static void injectUserInfoModel(
      UpdateNicknamePresenter instance, UserInfoModel userInfoModel) {
    instance.userInfoModel = userInfoModel;
  }
}

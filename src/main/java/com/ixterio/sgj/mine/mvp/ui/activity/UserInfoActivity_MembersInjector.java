/*
 * Assigns UserInfoActivity's two @Inject fields from values the Dagger component supplies, with
 * one static setter per field.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class UserInfoActivity_MembersInjector {
  /**
   * Field injection, so the fields must not be private.
   */
  public static void injectRxPermissions(UserInfoActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * Same pattern for the image loader that showHeadImage uses.
   */
  public static void injectImageLoader(UserInfoActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

/*
 * Assigns the given ImageLoader to a LoginOldActivity's package-visible @Inject field,
 * imageLoader.
 */
package com.ixterio.sgj.mine.mvp.ui.activity;

import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;

public final class LoginOldActivity_MembersInjector {
  public static void injectImageLoader(LoginOldActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

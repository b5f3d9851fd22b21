/*
 * Assigns the ImageLoader into WelcomeActivity's package-visible field during injection.
 */
package com.ixterio.sgj.home.mvp.ui;

import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;

public final class WelcomeActivity_MembersInjector {
  public static void injectImageLoader(WelcomeActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

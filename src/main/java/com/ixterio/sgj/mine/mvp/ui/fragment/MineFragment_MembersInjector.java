/*
 * Sets the fragment's package-visible imageLoader field to the ImageLoader passed in, as field
 * injection.
 */
package com.ixterio.sgj.mine.mvp.ui.fragment;

import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;

public final class MineFragment_MembersInjector {
  public static void injectImageLoader(MineFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

/*
 * Assigns the injected ImageLoader straight into BkUserFragment's imageLoader field, which works
 * because that field is package-visible.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;

public final class BkUserFragment_MembersInjector {
  public static void injectImageLoader(BkUserFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

/*
 * Assigns the image loader and first-level subject adapter into a BkMainFragment's fields; each
 * method only stores its argument, so callers decide order and null handling.
 */
package com.ixterio.sgj.bookkeeping.mvp.ui.fragment;

import com.ixterio.sgj.bookkeeping.mvp.ui.adapter.BkFirstLevelSubjectAdapter;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoader;

public final class BkMainFragment_MembersInjector {
    public static void injectImageLoader(BkMainFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAdapter(BkMainFragment instance, BkFirstLevelSubjectAdapter adapter) {
        instance.firstLevelAdapter = adapter;
    }
}

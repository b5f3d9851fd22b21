/*
 * A singleton, injected entry point that forwards image loading and preloading unchanged to a
 * GlideImageLoaderStrategy. It adds no logic of its own, so the options it honours are exactly
 * those the strategy reads from an ImageConfigImpl, and preload results arrive through an
 * ImageLoaderCallBack.
 */
package com.ixterio.sgj.libbese.http.imageloader;

import android.content.Context;

import com.ixterio.sgj.libbese.http.imageloader.glide.GlideImageLoaderStrategy;
import com.ixterio.sgj.libbese.http.imageloader.glide.ImageConfigImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Description: 图片加载入口, 把加载交给配置的策略 (GlobalConfigModule.Builder#imageLoaderStrategy)
 */
@Singleton
public final class ImageLoader {

    private final GlideImageLoaderStrategy mStrategy;

    @Inject
    public ImageLoader(GlideImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    /**
     * 加载图片
     */
    public void loadImage(Context context, ImageConfigImpl config) {
        mStrategy.loadImage(context, config);
    }

    /**
     * 预加载图片到缓存中, 结果交给 callBack
     */
    public void preload(Context context, String url, ImageLoaderCallBack callBack) {
        mStrategy.preload(context, url, callBack);
    }
}

/*
 * Loads images with Glide. loadImage turns an ImageConfigImpl into RequestOptions (disk cache
 * mode, placeholder and error image, transformation) and loads the url into the config's
 * ImageView. preload fetches a url into Glide's disk cache only and reports the cached file path
 * through an ImageLoaderCallBack. The integer cache setting from the config is mapped to a Glide
 * DiskCacheStrategy by diskCacheStrategy.
 */
package com.ixterio.sgj.libbese.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixterio.sgj.libbese.http.imageloader.ImageLoaderCallBack;

import java.io.File;

/**
 * Description: 使用 Glide 加载图片的策略
 */
public class GlideImageLoaderStrategy {

    /**
     * 按 config 把图片加载到它的 ImageView 中. A config without an ImageView loads nothing.
     */
    public void loadImage(Context context, ImageConfigImpl config) {
        // A null context, config or view returns silently with no error.
        if (context == null || config == null || config.getImageView() == null) {
            return;
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(diskCacheStrategy(config.getCacheStrategy()));
        // 0 means no placeholder; a set resource is also used as the error image.
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder()).error(config.getPlaceholder());
        }
        if (config.getTransformation() != null) {
            options = options.transform(config.getTransformation());
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl()).apply(options);
        request.into(config.getImageView());
    }

    /**
     * 把图片下载到 Glide 的磁盘缓存, 以后 {@link #loadImage} 同一地址时直接读取缓存
     */
    public void preload(Context context, final String url, final ImageLoaderCallBack callBack) {
        // downloadOnly makes the result a File in the disk cache instead of a decoded image, and
        // preload starts the request without any view.
        Glide.with(context).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                if (callBack != null) {
                    callBack.onLoadFailed();
                }
                // Returning false lets Glide carry on with its normal failure handling after the
                // callback.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (callBack != null) {
                    // The callback gets the url given to preload together with the absolute path
                    // of the cached file.
                    callBack.onLoadSuccess(url, resource.getAbsolutePath(), isFirstResource);
                }
                return false;
            }
        }).preload();
    }

    /**
     * Maps 0 to ALL, 1 to NONE, 2 to RESOURCE and 3 to DATA; any other value, including the
     * builder default 4, gives AUTOMATIC, e.g. 7 gives AUTOMATIC.
     */
    private static DiskCacheStrategy diskCacheStrategy(int strategy) {
        switch (strategy) {
            case 0:
                return DiskCacheStrategy.ALL;
            case 1:
                return DiskCacheStrategy.NONE;
            case 2:
                return DiskCacheStrategy.RESOURCE;
            case 3:
                return DiskCacheStrategy.DATA;
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }
}

/*
 * An immutable set of parameters for GlideImageLoaderStrategy.loadImage, made only through the
 * nested Builder, whose setters return the builder so calls can be chained. build copies the
 * builder's current values into a new instance, so one builder can produce several configs. Fields
 * never set stay null or 0, and cacheStrategy starts at 4.
 */
package com.ixterio.sgj.libbese.http.imageloader.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Description: 使用 {@link GlideImageLoaderStrategy} 加载图片时的参数, 通过 {@link #builder()} 创建
 */
public class ImageConfigImpl {
    private final String url;
    private final ImageView imageView;
    private final int placeholder;
    private final BitmapTransformation transformation;
    /**
     * 0 对应 DiskCacheStrategy.ALL, 1 NONE, 2 RESOURCE, 3 DATA, 4 AUTOMATIC (默认)
     */
    private final int cacheStrategy;

    /**
     * Values are copied at build time, so later changes to the builder do not affect this
     * instance.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.transformation = builder.transformation;
        this.cacheStrategy = builder.cacheStrategy;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    /**
     * Its constructor is private, so builder() is the only way to obtain one.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private BitmapTransformation transformation;
        /**
         * 4 maps to AUTOMATIC, the same result as any value outside 0 to 3.
         */
        private int cacheStrategy = 4;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Without an ImageView the strategy's loadImage returns without loading anything.
         */
        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * 占位图资源 id (0 表示没有)
         */
        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder transformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        /**
         * There is no range check here; values outside 0 to 3 become AUTOMATIC when the load is
         * made.
         */
        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}

package com.ixterio.sgj.libbese.http.imageloader;

/**
 * 图片预加载的结果回调
 */
public interface ImageLoaderCallBack {

    void onLoadFailed();

    /**
     * @param url             加载的地址
     * @param resource        缓存下来的图片文件路径
     * @param isFirstResource 是否第一次加载
     */
    void onLoadSuccess(String url, String resource, boolean isFirstResource);
}

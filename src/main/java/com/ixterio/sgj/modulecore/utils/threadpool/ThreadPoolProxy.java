/*
 * Wraps a fixed-size ThreadPoolExecutor that runs plain tasks and downloads images ahead of time
 * into Glide's disk cache. Instances come from ThreadPoolProxyFactory through the package-private
 * constructor.
 */
package com.ixterio.sgj.modulecore.utils.threadpool;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 固定大小的线程池；空闲线程 30 秒后回收
 */
public class ThreadPoolProxy {

    private final ThreadPoolExecutor executor;

    ThreadPoolProxy(int size) {
        // The unbounded queue means extra tasks wait instead of adding threads. Allowing core
        // timeout lets even core threads exit after 30 idle seconds.
        executor = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * 在线程池中把图片下载进 Glide 的磁盘缓存，之后按 url 加载时直接命中
     */
    public void downloadImage(final Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks this pool thread until the download ends, so at most size
                    // downloads run at once; failures are only printed.
                    Glide.with(appContext).downloadOnly().load(url).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

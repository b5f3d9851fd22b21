/*
 * Lazily creates two separate pools on first request, three threads for general tasks and two for
 * image downloads, so slow downloads do not hold up other work. The synchronized getters keep each
 * pool to one instance.
 */
package com.ixterio.sgj.modulecore.utils.threadpool;

/**
 * 普通任务与图片下载各用一个线程池
 */
public class ThreadPoolProxyFactory {

    private static ThreadPoolProxy threadPoolProxy;
    private static ThreadPoolProxy imageThreadPoolProxy;

    public static synchronized ThreadPoolProxy getThreadPoolProxy() {
        if (threadPoolProxy == null) {
            threadPoolProxy = new ThreadPoolProxy(3);
        }
        return threadPoolProxy;
    }

    public static synchronized ThreadPoolProxy getImageThreadPoolProxy() {
        if (imageThreadPoolProxy == null) {
            imageThreadPoolProxy = new ThreadPoolProxy(2);
        }
        return imageThreadPoolProxy;
    }
}

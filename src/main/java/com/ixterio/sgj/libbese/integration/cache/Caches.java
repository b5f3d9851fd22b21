package com.ixterio.sgj.libbese.integration.cache;

/**
 * Description: 框架中的缓存种类, 每种带有最多缓存的条目数
 */
public enum Caches {
    /**
     * 每个 Activity 中存储数据的容器
     */
    ACTIVITY_CACHE(80),
    /**
     * 每个 Fragment 中存储数据的容器
     */
    FRAGMENT_CACHE(80);

    private final int maxSize;

    Caches(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}

package com.ixterio.sgj.libbese.integration.cache;

import android.support.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description: 最近最少使用 (LRU) 的缓存, 条目数超过上限时移除最久未使用的条目
 */
public class LruCache<K, V> implements Cache<K, V> {

    private final LinkedHashMap<K, V> cache;

    public LruCache(final int maxSize) {
        // accessOrder true keeps the least recently used entry first, and removeEldestEntry drops
        // it once the size passes maxSize.
        this.cache = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    @Nullable
    @Override
    public synchronized V get(K key) {
        return cache.get(key);
    }

    @Nullable
    @Override
    public synchronized V put(K key, V value) {
        return cache.put(key, value);
    }

    @Nullable
    @Override
    public synchronized V remove(K key) {
        return cache.remove(key);
    }

    @Override
    public synchronized void clear() {
        cache.clear();
    }
}

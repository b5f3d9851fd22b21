package com.ixterio.sgj.libbese.integration.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Description: 框架中的缓存, 由 {@link Factory} 按 {@link Caches} 创建
 */
public interface Cache<K, V> {

    interface Factory {

        /**
         * Returns a new cache sized for the given kind.
         */
        @NonNull
        Cache build(Caches type);
    }

    @Nullable
    V get(K key);

    /**
     * Returns the value that was stored under the key before, or null.
     */
    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    void clear();
}

// Stand-in for RxCache (com.github.VictorAlbertos.RxCache:runtime, 2.x), written for this project.
// Only GlobalConfiguration's RxCache configuration names it, and nothing in the app asks for an RxCache.
// persistence takes a Gson where the library takes a Jolyglot speaker, which no registry here serves.
package io.rx_cache2.internal;

import com.google.gson.Gson;

import java.io.File;

/** The cache the framework builds once over a cache directory; nothing reads providers from it. */
public final class RxCache {

    private RxCache() {
    }

    public static final class Builder {
        /** Whether expired records may be returned when the loader fails; with no providers, none are. */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }

        /** Builds the cache over a directory, creating it when missing. */
        public RxCache persistence(File cacheDirectory, Gson gson) {
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                throw new IllegalArgumentException("Cannot create cache directory " + cacheDirectory);
            }
            return new RxCache();
        }
    }
}

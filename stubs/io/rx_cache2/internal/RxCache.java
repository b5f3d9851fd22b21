// Stand-in for RxCache (com.github.VictorAlbertos.RxCache:runtime, 2.x), written for this project.
// The app only builds it (GlobalConfiguration, ClientModule); nothing reads providers from it.
// persistence takes a Gson where the library takes a Jolyglot speaker, which no registry here serves.
package io.rx_cache2.internal;

import com.google.gson.Gson;

import java.io.File;

/** The cache settings the framework builds once: a cache directory, its serializer and the expiry policy. */
public final class RxCache {
    private final File cacheDirectory;
    private final Gson gson;
    private final boolean useExpiredDataIfLoaderNotAvailable;

    private RxCache(File cacheDirectory, Gson gson, boolean useExpiredDataIfLoaderNotAvailable) {
        this.cacheDirectory = cacheDirectory;
        this.gson = gson;
        this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        /** Whether expired records may be returned when the loader fails. */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        /** Builds the cache over a directory, creating it when missing. */
        public RxCache persistence(File cacheDirectory, Gson gson) {
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                throw new IllegalArgumentException("Cannot create cache directory " + cacheDirectory);
            }
            return new RxCache(cacheDirectory, gson, useExpiredDataIfLoaderNotAvailable);
        }
    }
}

// Stand-in for Walle (com.meituan.android.walle:library), written for this project.
package com.meituan.android.walle;

import android.content.Context;

/**
 * Reads the distribution channel that Walle writes into a release APK's signing block. The APKs
 * this project builds carry no channel block, so there is no channel to read.
 */
public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The channel name, or null when the APK carries none. */
    public static String getChannel(Context context) {
        return null;
    }
}

package unnamed;

import android.content.Context;

/**
 * A platform content can be shared to.
 */
public interface SharePlatform {

    void share(Context context, String shareType, ShareData shareData, ShareCallBack shareCallBack);
}

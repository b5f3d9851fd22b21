package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps text at its own size whatever the system font scale is.
 */
public class ResourcesWrapper {

    public static Resources wrap(Resources res) {
        if (res.getConfiguration().fontScale != 1) {
            Configuration config = new Configuration(res.getConfiguration());
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }
}

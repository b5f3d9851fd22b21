package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's registrations with the share platforms, by share type.
 */
public class PlatformConfig {

    private static final Map<String, PlatformInfo> PLATFORMS = new HashMap<>();

    static {
        PlatformInfo weChat = new PlatformInfo("YOUR_WECHAT_APP_ID");
        PLATFORMS.put("weixin", weChat);
        PLATFORMS.put("weixin_friend", weChat);
    }

    /**
     * The registration for a share type, or null for a platform the app is not registered with.
     */
    public static PlatformInfo getPlatformInfo(String shareType) {
        return PLATFORMS.get(shareType);
    }
}

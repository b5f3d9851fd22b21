package unnamed;

import com.beltezo.socialsharesdk.platform.weChat.WeChatSharePlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * The share platforms by share type. One WeChat platform serves chats ("weixin") and Timeline
 * ("weixin_friend"), so its callback activity finds the API and callback of the last share.
 */
public class SharePlatformManager {

    private static final Map<String, SharePlatform> PLATFORMS = new HashMap<>();

    static {
        WeChatSharePlatform weChat = new WeChatSharePlatform();
        PLATFORMS.put("weixin", weChat);
        PLATFORMS.put("weixin_friend", weChat);
    }

    /**
     * The platform for a share type, or null for one the app cannot share to.
     */
    public static SharePlatform getPlatform(String shareType) {
        return PLATFORMS.get(shareType);
    }
}

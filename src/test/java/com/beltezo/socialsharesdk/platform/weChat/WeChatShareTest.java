/*
 * Shares text through the platform SharePlatformManager gives for "weixin". It then sends two
 * WeChat reply intents, a cancel and then an OK, into WXEntryActivity. The test checks that both
 * outcomes reach the one callback, in that order. answer builds each reply with the extras the
 * WeChat SDK reads, and text supplies the shared content.
 */
package com.beltezo.socialsharesdk.platform.weChat;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShareCallBack;
import unnamed.ShareData;
import unnamed.ShareImage;
import unnamed.SharePlatformManager;

import static org.junit.Assert.assertEquals;

/**
 * A text share to a WeChat chat; WeChat's answer comes back through the share SDK's callback
 * screen to the share's callback (there is no WeChat app here, so the test sends WeChat's answer).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {

    @Test
    public void weChatAnswerReachesTheShareCallback() throws Exception {
        final List<String> outcome = new ArrayList<>();
        // The cast holds because SharePlatformManager maps "weixin" to a WeChatSharePlatform.
        WeChatSharePlatform platform = (WeChatSharePlatform) SharePlatformManager.getPlatform("weixin");
        platform.share(RuntimeEnvironment.getApplication(), "weixin", text("hello"), new ShareCallBack() {
            public void onSuccess() { outcome.add("success"); }
            public void onCancel() { outcome.add("cancel"); }
            public void onFailure() { outcome.add("failure"); }
        });
        // The API instance may only be set after share returns. The loop therefore polls up to 100
        // times at 50 ms, about 5 seconds, and stops as soon as the instance is there.
        for (int i = 0; i < 100 && platform.getApiInstance() == null; i++) {
            Thread.sleep(50);
        }

        // Each build creates and sets up a new entry activity carrying one reply. The cancel code
        // must reach onCancel and the OK code onSuccess, giving "[cancel, success]". So the
        // callback must still be reachable after the first answer.
        Robolectric.buildActivity(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
        Robolectric.buildActivity(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_OK)).setup();
        assertEquals("[cancel, success]", outcome.toString());
    }

    /** The intent WeChat sends back for a share, with the given result code. */
    private static Intent answer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The appid matches the id PlatformConfig registers for "weixin". content and sdkVersion
        // are also passed into the checksum extra, so they must change together.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
    }

    private static ShareData text(final String text) {
        return new ShareData() {
            public String getTitle() { return "title"; }
            public String getText() { return text; }
            public String getDescription() { return "description"; }
            public String getUrl() { return null; }
            public String getExtInfo() { return null; }
            // Content type 0 is text as ShareData defines it, and no URL or image is offered.
            public int getContentType() { return 0; }
            public String getImageUrl() { return null; }
            public ShareImage getImageCache() { return null; }
        };
    }
}

/*
 * Dialog showing a vertical column of two share targets: a WeChat friend chat and Moments. Tapping
 * a row calls share with that row's scene and then closes the dialog. share copies the ShareInfo
 * url, title and description into a WeChat webpage message and sends it through a WeChat API
 * instance created for each send.
 */
package com.ixterio.sgj.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixterio.sgj.share.module.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享面板：把网页分享给微信好友或朋友圈
 */
public class ShareDialog extends Dialog {

    private final ShareInfo shareInfo;

    public ShareDialog(Activity activity, ShareInfo shareInfo) {
        super(activity);
        this.shareInfo = shareInfo;
        // The rows are plain TextViews built in code, so no layout resource is involved; row order
        // here is the order on screen.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createItem(activity, "微信好友", SendMessageToWX.Req.WXSceneSession));
        root.addView(createItem(activity, "朋友圈", SendMessageToWX.Req.WXSceneTimeline));
        setContentView(root);
    }

    private TextView createItem(Activity activity, String text, final int scene) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels with the screen density, e.g. 48 px of padding on a density-3
        // screen.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result of share is not read here; the dialog closes whether or not WeChat
                // accepted the request.
                share(scene);
                dismiss();
            }
        });
        return item;
    }

    /**
     * 发给微信；返回是否已交给微信
     */
    boolean share(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareInfo.getTitle();
        message.description = shareInfo.getDescription();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "webpage" followed by the current time in milliseconds, so two
        // sends made in different milliseconds get different tags.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        // Returns what sendReq reports for the request, which only the caller of share can see.
        return api.sendReq(req);
    }
}

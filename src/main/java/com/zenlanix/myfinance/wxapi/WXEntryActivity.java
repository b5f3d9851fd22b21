/*
 * Receives callbacks from the WeChat Open SDK and relays a successful login authorization code to
 * the rest of the app over EventBus. initData creates and registers the IWXAPI, then hands it the
 * launching intent. onNewIntent routes later intents through that same instance, so it depends on
 * initData having run first.
 */
package com.zenlanix.myfinance.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ixterio.sgj.libbese.base.BaseActivity;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The true argument makes the SDK check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");


        // This delivers the intent's request or response to onReq or onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Non-auth responses, such as share results, only close the activity.
        if (ConstantsAPI.COMMAND_SENDAUTH != baseResp.getType()) {
            finish();
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast holds because the type check above admits only SendAuth responses.
                String code = ((SendAuth.Resp) baseResp).code;
                // 1002: WeChat auth code event
                EventBus.getDefault().post(new MessageEvent(1002, code));
                finish();
                break;
            // These failure codes post nothing, so listeners never hear of them.
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_BAN:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
        }
    }
}

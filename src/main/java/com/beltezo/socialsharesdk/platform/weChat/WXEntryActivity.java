/*
 * Receives WeChat's reply to a share and passes it back to the caller. On creation, and on any
 * later intent, it finds the WeChat share platform through the manager and takes the stored
 * callback and API instance from it. It then hands the intent to that API, which calls onResp.
 * onResp maps the result code to a callback method and closes the activity.
 */
package com.beltezo.socialsharesdk.platform.weChat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.ShareCallBack;
import unnamed.SharePlatformManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private ShareCallBack mShareCallBack;
	private WeChatSharePlatform	mWeChatSharePlatform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
			// The platform is looked up under "weixin" first and then under "weixin_friend", so a
			// platform registered under either key is found.
			mWeChatSharePlatform	=	(WeChatSharePlatform) SharePlatformManager.getPlatform("weixin");
			if(mWeChatSharePlatform == null)
				mWeChatSharePlatform	=	(WeChatSharePlatform) SharePlatformManager.getPlatform("weixin_friend");
			if(mWeChatSharePlatform != null)
				mShareCallBack	=	mWeChatSharePlatform.getShareCallBack();
			// The no-argument getter returns the API instance created during the share. If that is
			// null, the intent is not handled and the activity stays open.
			IWXAPI api	=	mWeChatSharePlatform.getApiInstance();
			if (api != null) {
				api.handleIntent(getIntent(), this);
			}
		} catch (Exception e) {
			// Any exception during lookup or intent handling is printed and logged, and the
			// activity is closed.
			e.printStackTrace();
			Log.i("abwbw", "WXEntryActivity:"+e.getStackTrace());
			finish();
		}
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent replaces the stored one so that getIntent below returns it rather than
		// the intent the activity was started with.
		setIntent(intent);
		IWXAPI api	=	mWeChatSharePlatform.getApiInstance();
		if (api != null) {
			api.handleIntent(getIntent(), this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
		// Requests that WeChat sends to the app are not acted on; only responses reach the
		// callback.
		switch (req.getType()) {
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		// The cancelled and OK codes reach their own callbacks; denied and every other code report
		// a failure. The activity is then closed.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				mShareCallBack.onFailure();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				mShareCallBack.onCancel();
				break;
			case BaseResp.ErrCode.ERR_OK:
				mShareCallBack.onSuccess();
				break;
			default:
				mShareCallBack.onFailure();
				break;
		}
		finish();
	}
}

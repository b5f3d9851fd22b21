/*
 * Receives Weibo's reply to a share and reports it through the share callback. It looks up the
 * "weibo" platform from the manager, takes its callback and share handler, and passes the
 * launching intent to the handler. The handler then calls onResponse, which maps the result code
 * to a callback method and closes the activity.
 */
package com.beltezo.socialsharesdk.platform.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import unnamed.ShareCallBack;
import unnamed.SharePlatformManager;
import unnamed.WeiboSharePlatform;
import unnamed.WeiboResponse;
import unnamed.WeiboResponseListener;
import unnamed.WeiboShareHandler;

public class SinaEntryActivity extends Activity implements WeiboResponseListener {
	
	private WeiboShareHandler ssoHandler;
	private ShareCallBack shareCallBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before any content is set, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			WeiboSharePlatform weiboPlatform	=	(WeiboSharePlatform) SharePlatformManager.getPlatform("weibo");
			if(weiboPlatform !=null)
				shareCallBack	=	weiboPlatform.getShareCallBack();
			ssoHandler	=	weiboPlatform.getShareHandler();
			if (ssoHandler != null) {
				ssoHandler.handleResponse(getIntent(), this);
	        }
		} catch (Exception e) {
			// If the lookup or the response handling throws, the activity is closed without
			// calling the callback.
			e.printStackTrace();
			finish();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The handler is fetched again if onCreate did not obtain one.
		if(ssoHandler == null){
			ssoHandler = ((WeiboSharePlatform) SharePlatformManager.getPlatform("weibo")).getShareHandler();
		}
		if (ssoHandler != null) {
			ssoHandler.handleResponse(intent, this);
        }
	}

	@Override
	public void onResponse(WeiboResponse baseResponse) {
		// Code 0 reports success, 1 cancel and 2 failure. Any other code closes the activity
		// silently. Each call checks for a null callback because the platform lookup may not have
		// supplied one.
		switch (baseResponse.errCode) {
		case 0:
			if(shareCallBack	!=	null)	shareCallBack.onSuccess();
			finish();
			break;
		case 1:
			if(shareCallBack	!=	null)	shareCallBack.onCancel();
			finish();
			break;
		case 2:
			if(shareCallBack	!=	null)	shareCallBack.onFailure();
			finish();
			break;
		default:
			finish();
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}

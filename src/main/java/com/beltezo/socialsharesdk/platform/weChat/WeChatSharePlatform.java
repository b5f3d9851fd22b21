/*
 * Shares text, images, web pages or app data to WeChat chats or Moments. share checks its
 * arguments, reads the app id from PlatformConfig, and stores the context and callback. It then
 * starts a worker thread that gets the single IWXAPI instance and runs doShare. doShare loads a
 * bitmap when the content type needs one, builds a WXMediaMessage and sends it. WeChat's reply
 * later reaches WXEntryActivity, which reads the stored callback and API instance through the
 * getters.
 */
package com.beltezo.socialsharesdk.platform.weChat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.ixterio.sgj.libbese.utils.LibBaseUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.SoftReference;

import unnamed.BitmapShareImage;
import unnamed.ShareImage;
import unnamed.PlatformInfo;
import unnamed.ShareData;
import unnamed.ShareCallBack;
import unnamed.SharePlatform;
import unnamed.LogUtils;
import unnamed.BitmapUtils;
import unnamed.PlatformConfig;

/**
 * 微信分享平台，实现分享平台接口SharePlatform
 * 用以实现分享图片到朋友圈或微信聊天界面<br/>
 */
public class WeChatSharePlatform implements SharePlatform {

	private static final String TAG	=	"WeChatSharePlatform";	//类名常量
	/**
	 * Edge length in pixels of the square thumbnail attached to image, web page and app messages.
	 */
	private static final int THUMB_SIZE	=	150;	//缩略图边长
	/**	微信分享的会话实体*/
	private IWXAPI	mWeChatApi;	//微信分享对象
	/**
	 * Set by each share call and read by WXEntryActivity when the reply arrives, so a later share
	 * replaces the callback of an earlier one.
	 */
	private ShareCallBack	mShareCallBack;	//分享的CallBack
	/**
	 * Stored by share and used on the worker thread to create the API instance the first time one
	 * is needed.
	 */
	Context mContext;
	
	/**
	 * 异步执行微信分享
	 * @param shareData 微信分享数据
	 */
	private void doAsyncShare(final String shareType, final ShareData shareData, final String appId){
		// A new thread is started for each share so that image loading and encoding happen off the
		// caller's thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				IWXAPI weChatApi = getApiInstance(mContext,appId);
				weChatApi.registerApp(appId);
				doShare(weChatApi, shareType, shareData) ;
			}
		}).start(); // 开启线程
	}
	
	 /**
	 * 发送信息到微信
	 * @param weChatApi 	微信分享对象
	 * @param shareType 	需要分享的平台
	 * @param shareData		需要分享的数据
	 */
	 final void doShare(IWXAPI weChatApi, String shareType, ShareData shareData) {
		// A null shareData sends nothing, and the callback is never called.
		if(shareData != null){
			String title = shareData.getTitle();
			String text = shareData.getText();
			String description = shareData.getDescription();
			String mPlatformUrl	=	shareData.getUrl();
			String mExtInfo	=	shareData.getExtInfo();
			int contentType = shareData.getContentType();
			//检验，如果是支持图片类型的分享，先获取分享图片
			Bitmap finalBitmap	=	null;
			// Types 1, 2 and 3 need a bitmap. If none can be found, the share stops after posting
			// an event message, and no request or callback follows.
			if(isSupportShareBitmap(shareData)){
				finalBitmap = getShareBitmap(shareData);
				if(finalBitmap == null){
					LibBaseUtils.sendEventMessage("获取分享图片失败");
					return;
				}
			}
			
			WXMediaMessage msg = new WXMediaMessage();
			msg.title	=	title;
			msg.description = description;

			// Type 0 is text, 1 is an image, 2 is a web page and 3 is app data. For any other
			// value the message has no media object, but the request is still sent.
			switch(contentType){
				case 3 :
					{
						WXAppExtendObject appdata	=	new WXAppExtendObject();
						appdata.extInfo	=	mExtInfo;
						msg.mediaObject	=	appdata;
						byte[] thumbData = toThumbData(finalBitmap);
						msg.thumbData	=	thumbData;
						// The bitmap is not used after being turned into bytes, so it is released
						// here unless it is the caller's cached bitmap.
						if(!finalBitmap.isRecycled() && !isCachedBitmap(shareData, finalBitmap))
							finalBitmap.recycle();
						break;
					}
				case 1 :
					{
						// Image shares carry the full image bytes as the media object and a
						// thumbnail made from the same bitmap.
						byte[] datas	=	BitmapUtils.toByteArray(new SoftReference<Bitmap>(finalBitmap));
						WXImageObject mShareViewImageObject	=	new WXImageObject(datas);
						msg.thumbData	=	toThumbData(finalBitmap);
						msg.mediaObject	=	mShareViewImageObject;
						if(!finalBitmap.isRecycled() && !isCachedBitmap(shareData, finalBitmap))
							finalBitmap.recycle();
						break;
					}
				case 0 :
					{
						WXTextObject mShareViewTextObject = new WXTextObject();
						// When the text is empty, the text field is left unset.
						if(!TextUtils.isEmpty(text)){
							mShareViewTextObject.text	=	text;
						}
						msg.mediaObject	=	mShareViewTextObject;
						break;
					}
				case 2 :
					{
						WXWebpageObject mShareViewWpObj	=	new WXWebpageObject();
						mShareViewWpObj.webpageUrl	=	mPlatformUrl;
						msg.mediaObject	=	mShareViewWpObj;
						byte[] thumbData = toThumbData(finalBitmap);
						msg.thumbData	=	thumbData;
						if(!finalBitmap.isRecycled() && !isCachedBitmap(shareData, finalBitmap))
							finalBitmap.recycle();
						break;
					}
			}
			
			SendMessageToWX.Req req	=	new SendMessageToWX.Req();
			// The transaction is tagged with the current time in milliseconds, so requests made in
			// different milliseconds get distinct tags.
			req.transaction = "transaction:"+ System.currentTimeMillis();
			req.message	=	msg;
			// Only "weixin_friend" goes to Moments; every other share type goes to a chat session.
			// shareType cannot be null here because share rejects empty types.
			req.scene	=	shareType.equals("weixin_friend") ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			weChatApi.sendReq(req);
		}
	}
	 
	/**
	 * The bitmap is taken from the cache if its soft reference still holds one. Otherwise a
	 * network URL is downloaded, and any other non-empty string is decoded as a local path, but
	 * only if it names an existing regular file. The method returns null for type 0, for a failed
	 * load, or for a missing file.
	 */
	private Bitmap getShareBitmap(ShareData shareData){
		Bitmap finalBitmap	=	null;
		boolean isShare = isSupportShareBitmap(shareData);
		if(isShare){
			String imgurl = shareData.getImageUrl();
			ShareImage imgCache = shareData.getImageCache();
			SoftReference<Bitmap> bmpSoftRef	= null;
			SoftReference<Bitmap> bmpCacheRef	= null;
			if(imgCache != null&& imgCache instanceof BitmapShareImage){
				bmpCacheRef	= ((BitmapShareImage) imgCache).getBitmapReference();
			}
			if(bmpCacheRef == null || bmpCacheRef.get() == null){
				if(imgurl != null && !TextUtils.isEmpty(imgurl)){
					boolean isUrl = URLUtil.isNetworkUrl(imgurl);
					if(isUrl){
						try {
							// A download exception is logged and leaves the result null, which
							// makes doShare stop the share.
							finalBitmap = BitmapUtils.loadFromUrl(imgurl);
						} catch (Exception e) {
							e.printStackTrace();
							LogUtils.logError(TAG, e.getMessage());
						}
					}else{
						File f = new File(imgurl);
						if(f != null && f.exists() && f.isFile())
							finalBitmap =BitmapFactory.decodeFile(imgurl);
					}
				}
			}else{
				bmpSoftRef = bmpCacheRef;
				finalBitmap	= bmpSoftRef.get();
			}
		}
		return finalBitmap;
	}
	
	/**
	 * A small copy of the bitmap as bytes: WeChat refuses thumbnail data over 128 KB.
	 */
	private static byte[] toThumbData(Bitmap bitmap){
		// extractThumbnail scales and then crops from the center. For example, a 600x400 bitmap is
		// scaled by 150/400 to 225x150, then cropped to the middle 150x150.
		return BitmapUtils.toByteArray(new SoftReference<Bitmap>(ThumbnailUtils.extractThumbnail(bitmap, THUMB_SIZE, THUMB_SIZE)));
	}

	/**
	 * True when the bitmap is the one held by the caller's image cache.
	 */
	private boolean isCachedBitmap(ShareData shareData, Bitmap bitmap){
		ShareImage imgCache = shareData.getImageCache();
		if(!(imgCache instanceof BitmapShareImage))
			return false;
		SoftReference<Bitmap> ref = ((BitmapShareImage) imgCache).getBitmapReference();
		// The comparison uses identity. A reference whose bitmap has been cleared gives false, so
		// only the exact cached object is kept from being recycled.
		return ref != null && ref.get() == bitmap;
	}

	private boolean isSupportShareBitmap(ShareData shareData){
		boolean isSupport = false;
		// This switch must list the same content types that doShare handles with a bitmap; a type
		// missing here would reach doShare with a null bitmap.
		int shareContentType = shareData.getContentType();
		switch (shareContentType) {
			case 1 :
			case 3 	:
			case 2 :
				isSupport = true;
				break;
		}
		return isSupport;
	}
	
	@Override
	public void share(Context context, String shareType, ShareData shareData,
			ShareCallBack shareCallBack) {
		// These checks throw on the caller's thread, before any thread starts or any state
		// changes.
		if(context == null)
			throw new IllegalArgumentException(LogUtils.buildMessage(TAG, "context is null"));
		if(TextUtils.isEmpty(shareType))
			throw new IllegalArgumentException(LogUtils.buildMessage(TAG, "shareType is null or empty"));
		if(shareData == null)
			throw new IllegalArgumentException(LogUtils.buildMessage(TAG, "shareData is null"));
		PlatformInfo platInfo	=	PlatformConfig.getPlatformInfo(shareType);
		if(platInfo==null)
			throw new IllegalArgumentException(LogUtils.buildMessage(TAG, "weibo platform info is null"));
		String appkey	=	platInfo.getAppId();
		if(TextUtils.isEmpty(appkey))
			throw new IllegalArgumentException(LogUtils.buildMessage(TAG, "weibo APP ID is null"));
		// The context and callback are stored before the thread starts, so the worker and the
		// entry activity can read them.
		mContext = context;
		mShareCallBack	=	shareCallBack;
		doAsyncShare(shareType, shareData,appkey);
	}

	public IWXAPI getApiInstance(Context context,String appId) {
		// The instance is created and registered once. Later calls return it unchanged, whatever
		// context and app id they pass.
		if(mWeChatApi == null){
			mWeChatApi	=	WXAPIFactory.createWXAPI(context,appId,true);
			mWeChatApi.registerApp(appId);
		}
		return mWeChatApi;
	}

	/**
	 * Returns null until a share has created the instance. WXEntryActivity relies on this getter.
	 */
	public IWXAPI getApiInstance() {
		return mWeChatApi;
	}

	public ShareCallBack getShareCallBack() {
		return mShareCallBack;
	}
}

/*
 * Answers the page's "api" bridge calls. Client and user info are read from ProtocolUtils for the
 * page's activity and returned at once through setResult. Photo upload and screenshot requests
 * work differently: they stash the page's callback name under a fixed key, register this module on
 * the default EventBus and start the native action. The main-thread subscribers then send the
 * result to the stashed callback and unregister.
 */
package com.ixterio.sgj.modulecore.webview.bridge.protocol;

import com.ixterio.sgj.modulecore.event.MessageEvent;
import com.ixterio.sgj.modulecore.webview.bridge.ProtocolUtils;
import com.ixterio.sgj.modulecore.webview.bridge.model.JsResponse;
import com.ixterio.sgj.modulecore.webview.event.RequestPhotoEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@SuppressWarnings("unchecked")
public class ApiModule extends BaseModule implements ApiProtocol {

    private static final String KEY_REQUEST_UPLOAD_PHOTO = "requestUploadPhoto";
    private static final String KEY_REQUEST_SCREEN_SHOTS = "requestScreenShots";

    @Override
    public String moduleName() {
        return "api";
    }

    @Override
    public void requestUploadPhoto(int size, String cb) {
        // Registration comes first so the event that carries the picked photo can reach onEvent.
        EventBus.getDefault().register(this);
        getWebViewPage().requestUploadPhoto(size);
        stashResult(KEY_REQUEST_UPLOAD_PHOTO, cb);
    }

    @Override
    public void getClientInfo(String cb) {
        JsResponse jsResponse = JsResponse.Builder.buildSuccess();
        jsResponse.setData(ProtocolUtils.getClientInfo(getWebViewPage().getActivity2()));
        setResult(cb, jsResponse);
    }

    @Override
    public void getUserInfo(String cb) {
        JsResponse jsResponse = JsResponse.Builder.buildSuccess();
        jsResponse.setData(ProtocolUtils.getUserInfo(getWebViewPage().getActivity2()));
        setResult(cb, jsResponse);
    }

    @Override
    public void requestScreenShots(String cb) {
        EventBus.getDefault().register(this);
        // The callback is stashed before takeScreenshot runs, so an outcome event sent during that
        // call already finds it.
        stashResult(KEY_REQUEST_SCREEN_SHOTS, cb);
        getWebViewPage().takeScreenshot();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RequestPhotoEvent redirection) {
        JsResponse jsResponse = JsResponse.Builder.buildSuccess();
        jsResponse.setData(redirection.getData());
        unStashResult(KEY_REQUEST_UPLOAD_PHOTO, jsResponse);
        // Unregistering removes this module from the bus as a whole, so the screenshot subscriber
        // stops receiving events too.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void screenshot(MessageEvent msgEv) {
        // Code 2004 answers the stashed screenshot callback with success and 2005 with failure;
        // any other code is ignored and the module stays registered.
        switch (msgEv.what) {
            case 2004:
                unStashResult(KEY_REQUEST_SCREEN_SHOTS, JsResponse.Builder.buildSuccess());
                EventBus.getDefault().unregister(this);
                break;
            case 2005:
                unStashResult(KEY_REQUEST_SCREEN_SHOTS, JsResponse.Builder.buildFailure());
                EventBus.getDefault().unregister(this);
            default:
                break;
        }
    }
}

/*
 * Builds the request envelope that is serialized as JSON: a head with a client id and app version,
 * and a map body of request fields.
 */
package com.ixterio.sgj.libbese.http.retofit.entities;

import android.content.Context;

import com.ixterio.sgj.libbese.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestBean {

    private HeadBean head;
    private HashMap                    body;

    public RequestBean(Context context) {
        head = new HeadBean(context);
        body = new HashMap<String, Object>();
    }

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public HashMap<String, Object> getBody() {
        return body;
    }

    public void setBody(Map body) {
        // Copies the given map, so later changes to the caller's map do not alter the request.
        this.body = new HashMap(body);
    }

    public static class HeadBean {

        private String clientId = "01";
        /**
         * Replaced in the constructor by the version name read from the device.
         */
        private String appVersion = "";

        public HeadBean(Context context) {
            appVersion = DeviceUtils.getAppVersionName(context);
        }

    }

}

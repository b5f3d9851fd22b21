/*
 * Holds one bridge message (its ids, handler name, payload and response) and turns it into a JSON
 * string, reading every value through its getter.
 */
package com.ixterio.sgj.modulecore.webview.base;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class  Message {

    private String responseId ;

    private String responseData ;

    private String callbackId ;

    private String data ;

    private String handlerName ;

    public String getResponseId() {
        return responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getData() {
        return data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String toJsonString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("callbackId", getCallbackId());
            jo.put("data", getData());
            jo.put("handlerName", getHandlerName());
            // Empty responseData is put as is, and under org.json a null value removes the key.
            // Any other value is parsed with JSONTokener, so JSON text such as {"a":1} is nested
            // as an object rather than a quoted string.
            String responseData = getResponseData();
            if(TextUtils.isEmpty(responseData)){
                jo.put("responseData", responseData);
            }else{
                jo.put("responseData", new JSONTokener(responseData).nextValue());
            }
            jo.put("responseId", getResponseId());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null ;
    }
}

/*
 * Uniform result object for JavaScript callbacks, holding a code, a message and any payload.
 * Builder offers only static factories for the two fixed outcomes, and callers attach data
 * afterwards with setData.
 */
package com.ixterio.sgj.modulecore.webview.bridge.model;

/**
 * 回调给 js 的统一结果：code "000000" 为成功
 */
public class JsResponse {

    public static final String CODE_SUCCESS = "000000";
    public static final String CODE_FAILURE = "999999";

    private String code;

    private String msg;

    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static class Builder {

        public static JsResponse buildSuccess() {
            // Success carries an empty message and null data until setData is called.
            JsResponse response = new JsResponse();
            response.setCode(CODE_SUCCESS);
            response.setMsg("");
            return response;
        }

        public static JsResponse buildFailure() {
            // Every failure gets the same generic message; callers replace it with setMsg to give
            // a specific reason.
            JsResponse response = new JsResponse();
            response.setCode(CODE_FAILURE);
            response.setMsg("操作失败");
            return response;
        }
    }
}

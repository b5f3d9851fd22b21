/*
 * Wraps plain strings as UTF-8 text/plain request bodies, for use as text parts in Retrofit
 * multipart requests.
 */
package com.ixterio.sgj.libbese.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Retrofit multipart 请求体工具
 */
public class RetrofitPartUtils {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    /**
     * 把文字包装成 multipart 的文本部分
     */
    public static RequestBody createTextBody(String value) {
        return RequestBody.create(TEXT, value);
    }
}

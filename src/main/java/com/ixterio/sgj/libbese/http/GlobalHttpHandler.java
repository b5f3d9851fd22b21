package com.ixterio.sgj.libbese.http;

import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description: 处理 Http 请求和响应结果的处理类, 由 {@link RequestInterceptor} 调用
 */
public interface GlobalHttpHandler {

    /**
     * 在请求服务器之前拿到 {@link Request}, 可以给它统一添加 token 或者 header
     */
    Request handleRequest(Interceptor.Chain chain, Request request);

    /**
     * 在结果交给调用者之前拿到响应. httpResult is the body text, or null when the body is not text.
     */
    Response handleResponse(@Nullable String httpResult, Interceptor.Chain chain, Response response) throws IOException;
}

/*
 * An OkHttp interceptor that lets an optional GlobalHttpHandler rewrite each request before it is
 * sent and replace each response before it is returned, logging through Timber as the print level
 * allows. A text response body is read from a peeked copy, so the original stream stays unread for
 * the caller, and the same text is passed to the handler.
 */
package com.ixterio.sgj.libbese.http;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import timber.log.Timber;

/**
 * Description: 让 {@link GlobalHttpHandler} 处理每个请求和响应, 并按 {@link Level} 打印请求信息
 */
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";

    /**
     * REQUEST and RESPONSE each turn on one side of the log; ALL turns on both.
     */
    public enum Level {
        /**
         * 不打印 log
         */
        NONE,
        /**
         * 只打印请求信息
         */
        REQUEST,
        /**
         * 只打印响应信息
         */
        RESPONSE,
        /**
         * 所有数据全部打印
         */
        ALL
    }

    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, Level printLevel) {
        this.mHandler = handler;
        // A null level falls back to ALL, so everything is logged.
        this.printLevel = printLevel == null ? Level.ALL : printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            // The handler runs before logging, so the log shows the request as the handler changed
            // it.
            request = mHandler.handleRequest(chain, request);
        }

        boolean logRequest = printLevel == Level.ALL || printLevel == Level.REQUEST;
        if (logRequest) {
            Timber.tag(TAG).d("Request %s %s%n%s%s", request.method(), request.url(), request.headers(),
                    request.body() != null && isText(request.body().contentType()) ? bodyToString(request) : "");
        }

        long start = System.nanoTime();
        Response originalResponse = chain.proceed(request);
        // The time covers only chain.proceed, that is the rest of the chain and the network call.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        // Only text bodies are read; a file download passes through unread.
        String bodyString = null;
        ResponseBody body = originalResponse.body();
        if (body != null && isText(body.contentType())) {
            // peekBody with Long.MAX_VALUE copies the whole body into memory without consuming the
            // original source.
            bodyString = originalResponse.peekBody(Long.MAX_VALUE).string();
        }

        boolean logResponse = printLevel == Level.ALL || printLevel == Level.RESPONSE;
        if (logResponse) {
            Timber.tag(TAG).d("Response %d %s (%dms)%n%s", originalResponse.code(), originalResponse.request().url(),
                    tookMs, bodyString != null ? bodyString : "");
        }

        if (mHandler != null) {
            // The handler gets null as the text for bodies that are not text, such as images or
            // downloads.
            return mHandler.handleResponse(bodyString, chain, originalResponse);
        }
        return originalResponse;
    }

    private static boolean isText(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static String bodyToString(Request request) {
        try {
            // The body is written into an okio Buffer and read back as UTF-8; a write failure
            // yields an empty string instead of breaking the request.
            Buffer buffer = new Buffer();
            request.newBuilder().build().body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }
}

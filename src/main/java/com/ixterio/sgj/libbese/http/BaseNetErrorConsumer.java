package com.ixterio.sgj.libbese.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixterio.sgj.libbese.http.httpexception.ApiException;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.utils.ToastUtils;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import io.reactivex.functions.Consumer;


/**
 * 网络请求的错误处理 Consumer: 提示错误信息.
 * It implements the raw Consumer so that subclasses may override either {@link #accept(Object)}
 * or {@link #accept(Throwable)}; both end in {@link #handleError(Throwable)}.
 */
@SuppressWarnings("rawtypes")
public class BaseNetErrorConsumer implements Consumer {

    private final Context context;

    public BaseNetErrorConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Object o) throws Exception {
        accept((Throwable) o);
    }

    public void accept(Throwable throwable) throws Exception {
        handleError(throwable);
    }

    /**
     * 提示错误: the server's message for an {@link ApiException}, otherwise a network message.
     */
    public void handleError(Throwable e) throws Exception {
        String message = errorMessage(e);
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastUtils.showToast(context, message);
        }
    }

    /**
     * 是否是网络连接错误 (无网络, 连接失败, 超时)
     */
    static boolean isNetworkError(Throwable e) {
        return e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof SocketException || e instanceof InterruptedIOException;
    }

    /**
     * The msg of the server response inside an {@link ApiException}, or a fixed text for network
     * errors; other errors give their own message.
     */
    static String errorMessage(Throwable e) {
        if (e instanceof ApiException) {
            ResponseBean response = parseResponse(e.getMessage());
            if (response != null && !TextUtils.isEmpty(response.msg)) {
                return response.msg;
            }
            return e.getMessage();
        }
        if (isNetworkError(e)) {
            return "网络连接异常，请检查网络后重试";
        }
        return e.getMessage();
    }

    /**
     * Returns null when the text is not a JSON response.
     */
    static ResponseBean parseResponse(String json) {
        try {
            return new Gson().fromJson(json, ResponseBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

/*
 * Maps a network-layer Throwable to a short Chinese message by its type and shows the message as a
 * toast, after logging the full throwable as a warning.
 */
package com.ixterio.sgj.modulecore.app;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.ixterio.sgj.libbese.utils.ToastUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Description：RxErrorHandler 的全局错误监听，把网络请求中的异常转换成提示文字并 Toast 出来
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

  @Override public void handleResponseError(Context context, Throwable t) {
    Timber.w(t, "handleResponseError");
    // Any type not matched below, for example a plain IOException, keeps this generic text.
    String msg = "未知错误";
    if (t instanceof UnknownHostException) {
      msg = "网络不可用";
    } else if (t instanceof SocketTimeoutException) {
      msg = "请求网络超时";
    } else if (t instanceof HttpException) {
      // The HTTP status is appended, so a 503 response shows the server error text followed by
      // 503.
      msg = "服务器错误：" + ((HttpException) t).code();
    } else if (t instanceof JsonParseException || t instanceof JSONException) {
      msg = "数据解析错误";
    }
    ToastUtils.showToast(context, msg);
  }
}

/*
 * Intercepts every HTTP exchange. handleRequest adds a JSON content type, a Device header
 * describing the phone and app, and a Bearer token when GlobalToken holds one. handleResponse
 * saves the login Set-Cookie headers and turns 401 and 403 status codes into exceptions. The
 * Device JSON is built once and cached in a volatile field shared by concurrent requests.
 */
package com.ixterio.sgj.modulecore.app;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixterio.sgj.libbese.http.GlobalHttpHandler;
import com.ixterio.sgj.libbese.http.httpexception.TokenInvalidException;
import com.ixterio.sgj.libbese.http.httpexception.TokenNotFindException;
import com.ixterio.sgj.libbese.http.retofit.GlobalToken;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.utils.DeviceUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 *
 * Description：全局处理网络请求和响应，统一添加请求头，并根据状态码处理认证失败
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
  private Context context;
  /**
   * Cached device description. It is volatile so a JSON object built on one thread is seen by
   * others; two threads may both build it on first use, which only repeats identical work.
   */
  private volatile JSONObject Device;

  public GlobalHttpHandlerImpl(Context context) {
    this.context= context;
  }

  /**
   * 这里可以在请求服务器之前可以拿到 {@link Request}, 做一些操作比如给 {@link Request} 统一添加 token 或者 header
   *
   * @param chain     {@link okhttp3.Interceptor.Chain}
   * @param request
   * @return
   */
  @Override public Request handleRequest(Interceptor.Chain chain, Request request) {
    try {
      // Reading the field into a local keeps the null check and the later use on the same object.
      JSONObject device = Device;
      if(device==null) {
        device=new JSONObject();
        device.put("model", Build.MODEL);
        device.put("platform","Android");
        device.put("os_version", Build.VERSION.RELEASE);
        device.put("device_id", "deviceId-" + DeviceUtils.getUdid(context));
        device.put("productName", "SGJ");
        device.put("productVersion", DeviceUtils.getAppVersionName(context));
        device.put("locale", "zh_CN");
        Device=device;
      }
     Request.Builder builder =chain.request().newBuilder();
      builder.addHeader("Content-Type", "application/json; charset=UTF-8");
      builder.addHeader("Device", device.toString());
      // The header is added only when a token object exists and its string is non-empty, so
      // logged-out requests carry no Authorization header.
      if (GlobalToken.getInstance(context).getToken() != null &&
          !TextUtils.isEmpty(GlobalToken.getInstance(context).getToken().getToken())) {
        builder.addHeader("Authorization", "Bearer "+GlobalToken.getInstance(context).getToken().getToken());
      }
      request =builder.build();
    } catch (JSONException e) {
        Timber.e(e);
      e.printStackTrace();
    }
    // On a JSONException the request is returned as received, without the Device or Authorization
    // headers.
    return request;
  }

  /**
   * 这里可以先客户端一步拿到每一次请求的结果, 可以先解析成 {@link okhttp3.MediaType} 再判断是否符合预期, 在决定是否将 {@link Response} 发放出去
   *
   * @param chain    {@link okhttp3.Interceptor.Chain}
   * @param response
   * @return
   */
  @Override public Response handleResponse(String page, Interceptor.Chain chain, Response response)
      throws IOException {
    //密码登录时，把cookie存下来
    if (response.request().url().toString().contains("login/v1/loginByPwd")) {
      // Multiple Set-Cookie values are joined with "&", for example "a=1" and "b=2" become
      // "a=1&b=2" once the trailing "&" is removed. Nothing is saved when the list is empty. The
      // value goes under key "COOKIE", separate from the "COOKIES" list kept by the cookie jar.
      List<String> cookies = response.headers("Set-Cookie");
      if (cookies != null) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String cookie : cookies) {
          stringBuilder.append(cookie).append("&");
        }
        if (stringBuilder.length() > 0) {
          stringBuilder.deleteCharAt(stringBuilder.length() - 1);
          ACache.get(context).put("COOKIE", stringBuilder.toString());
        }
      }
    }
    // A 401 or 403 throws before the response is returned, so callers get TokenInvalidException or
    // TokenNotFindException instead of a response body.
    if(response.code()==401){//认证失败

      throw new TokenInvalidException();
    }else if(response.code()==403){
      //token 不存在
      throw new TokenNotFindException();
    }
    return response;
  }
}

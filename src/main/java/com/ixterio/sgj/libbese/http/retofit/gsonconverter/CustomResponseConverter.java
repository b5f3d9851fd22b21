/*
 * Turns a reply body into the declared type only when its JSON code equals the success code. Any
 * other code throws ApiException carrying the reply JSON, so failures reach RxJava subscribers as
 * errors rather than as values.
 */
package com.ixterio.sgj.libbese.http.retofit.gsonconverter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ixterio.sgj.libbese.http.httpexception.ApiException;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 返回json数据转换类
 *
 */
public class CustomResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public CustomResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseResponse(value);
    }

    public T parseResponse(ResponseBody value) throws IOException {
        try {
            String result;
            // Reads the whole body once; the finally block closes it on every path, including
            // thrown exceptions.
            result = value.string();
            JSONObject jsonObject = new JSONObject(result);
            // A reply without a code keeps the empty string, which fails the success check below
            // and throws.
            String code = "";
            if (jsonObject.has("code")) {
                code = jsonObject.getString("code");
            }
            // A data field whose text is empty, e.g. "data":"", is dropped, so the adapter leaves
            // data null instead of parsing an empty string as T.
            if (jsonObject.has("data") && TextUtils.isEmpty(jsonObject.get("data").toString())) {
                jsonObject.remove("data");
            }
            // Code 999503 is mapped without the success check, so callers receive it as a value
            // they can test with isWxNotLogin.
            if ("999503".equals(code)) {
                return adapter.fromJson(jsonObject.toString());
            }
            if (!code.equals(ResponseBean.SUCCESS_CODE)) {
                throw new ApiException(jsonObject.toString());
            }
            if (!code.equals(ResponseBean.SUCCESS_CODE)) {
                return null;
            } else {
                return adapter.fromJson(jsonObject.toString());
            }

        } catch (JSONException e) {
            // Malformed JSON is reported as an ApiException with a fixed message instead of a
            // JSONException.
            throw new ApiException("数据解析失败");
        } finally {
            value.close();
        }
    }
}

/*
 * Turns a Retrofit response body into the target type. The body text is first parsed as a
 * JSONObject, then serialized back to a string and handed to the Gson TypeAdapter. Malformed JSON
 * surfaces as an ApiException with a parse-failure message, and the body is closed in every
 * outcome.
 */
package com.ixterio.sgj.modulecore.modules.message.messagegsonconvert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ixterio.sgj.libbese.http.httpexception.ApiException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class MessageCustomResponseConverter<T> implements Converter<ResponseBody, Object> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public MessageCustomResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // string() reads the whole body into memory, and a body can be read only once, so the
            // later steps work on this copy.
            String response = value.string();
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("ResCode")) {
                jsonObject.getString("ResCode");
            }
            return adapter.fromJson(jsonObject.toString());
        } catch (JSONException e) {
            throw new ApiException("数据解析失败");
        }
        finally {
            // Runs after success and after any exception, so the connection is released even when
            // parsing fails.
            value.close();
        }
    }
}

/*
 * Retrofit converter factory that shares one Gson between both directions. Replies go through
 * CustomResponseConverter, which checks the reply code before mapping. Request bodies are written
 * as UTF-8 JSON by GsonRequestBodyConverter.
 */
package com.ixterio.sgj.libbese.http.retofit.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * 请求数据转实体类的转化器工厂类
 */
public class CustomConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * A null Gson is rejected here, and the private constructor is only reached through this
     * method, so converters never hold a null Gson.
     */
    public static CustomConverterFactory create(Gson gson) {
        if (gson == null) {
            Timber.d("===> CustomConverterFactory gson == null");
            throw new NullPointerException("gson == null");
        } else {
            Timber.d("===> CustomConverterFactory create");
            return new CustomConverterFactory(gson);
        }
    }

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Resolves the adapter for the full declared type, e.g. ResponseBean<TokenBean>, so the
        // generic data field is mapped to its real class.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomResponseConverter(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

}

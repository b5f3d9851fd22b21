/*
 * Supplies Retrofit with converters built around one shared Gson instance. For each declared type,
 * Gson resolves a TypeAdapter. Responses are decoded by MessageCustomResponseConverter and request
 * bodies are encoded by GsonRequestBodyConverter, both using that adapter. Instances come only
 * from the static create methods, which reject a null Gson before the private constructor stores
 * it.
 */
package com.ixterio.sgj.modulecore.modules.message.messagegsonconvert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.ixterio.sgj.libbese.http.retofit.gsonconverter.GsonRequestBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

public class MessageCustomConverterFactory extends Converter.Factory {
    public static MessageCustomConverterFactory create() {
        // The no-argument form builds a default Gson, so it always passes the null check below.
        return create(new Gson());
    }

    public static MessageCustomConverterFactory create(Gson gson) {
        if (gson == null) {
            Timber.d("===> CustomConverterFactory gson == null");
            // Failing here, when the factory is created, stops converters from ever being built
            // around a null Gson and failing later on the first request.
            throw new NullPointerException("gson == null");
        }
        Timber.d("===> CustomConverterFactory create");
        return new MessageCustomConverterFactory(gson);
    }

    private final Gson gson;

    private MessageCustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Gson returns a cached adapter or builds one for the exact declared return type, so the
        // converter decodes directly into that type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MessageCustomResponseConverter(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Request bodies use the shared Gson encoder; only response decoding goes through the
        // custom converter.
        return new GsonRequestBodyConverter(gson, adapter);
    }
}

/*
 * Serializes a request object with its Gson adapter into a JSON request body with media type
 * application/json and charset UTF-8.
 */
package com.ixterio.sgj.libbese.http.retofit.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import timber.log.Timber;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset utf8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Timber.d("GsonRequestBodyConverter convert" + value.toString());
        Buffer buffer = new Buffer();
        // Writes in UTF-8 to match the charset declared in mediaType.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer into the buffer; reading the bytes before that could give a
        // short or empty body.
        jsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}

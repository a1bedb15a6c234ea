/*
 * Retrofit asks this factory for a body converter for each declared return type. It answers every
 * type with a StringResponseBodyConverter built from one shared Gson and that type's Gson adapter.
 */
package com.calsavan.book.net.converer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to StringResponseBodyConverter, which yields the JSONObject.
 */
public class StringConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static StringConverterFactory create() {
        return new StringConverterFactory(new Gson());
    }

    private StringConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // No type is refused, since null is never returned, so this factory takes every response
        // body before any factory registered after it.
        return new StringResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}

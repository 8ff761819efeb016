/*
 * Plugs Gson into Retrofit: each response type gets a converter built from Gson's adapter for that
 * exact type, while every request body, whatever its type, goes through one shared JSON writer.
 */
package com.velnerel.xhero.cache;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {

  private Gson gson;

  private GsonConverterFactory(Gson gson) {
    // Failing here makes a missing Gson show up when the factory is built, not on the first call.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  public static GsonConverterFactory createDefault() {
    return create(new Gson());
  }

  public static GsonConverterFactory create(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // TypeToken.get keeps generic arguments, so a List<String> return type is read as that list.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // One converter for every body type: JSON text as it is, other bodies written as JSON.
    return new GsonRequestBodyConverter<>();
  }
}

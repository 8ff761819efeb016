package com.velnerel.xhero.cache;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Callers must pass a String already holding JSON; any other type fails with ClassCastException.
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

  @Override
  public RequestBody convert(T value) throws IOException {
    return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), (String) value);
  }
}

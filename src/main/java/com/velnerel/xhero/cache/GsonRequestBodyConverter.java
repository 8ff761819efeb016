package com.velnerel.xhero.cache;

import java.io.IOException;

import com.velnerel.xhero.util.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * A String is taken as JSON already written; any other body is written as JSON the way callers
 * write their requests (GsonUtils.toJson2).
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

  @Override
  public RequestBody convert(T value) throws IOException {
    return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), value instanceof String ? (String) value : GsonUtils.toJson2(value));
  }
}

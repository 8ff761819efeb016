/*
 * A server call run with callbacks instead of an Observable, as ApiService methods returning it
 * give it (FACTORY adapts them): execute sends it and reports on the main thread, to the
 * ResponseCallback when the server answered and to the ErrorCallback when it did not.
 */
package com.velnerel.autoparts.api;

import android.os.Handler;
import android.os.Looper;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.api.response.BaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Only the constructor, FACTORY and execute are defined here; T is bound to BaseResponse so
 * execute can call isSuccess on the body.
 */
public class ApiCall<T extends BaseResponse> {

    /**
     * Returns null for any return type whose raw type is not ApiCall, so Retrofit asks the next
     * factory. Otherwise it takes the first type argument as the body type: ApiCall<LoginResponse>
     * gives LoginResponse. A raw ApiCall return type with no argument fails the ParameterizedType
     * cast.
     */
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            final Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<BaseResponse, ApiCall<BaseResponse>>() {
                @Override
                public Type responseType() {
                    // The converter builds the real subclass from this type, even though the
                    // adapter itself is typed on BaseResponse.
                    return body;
                }

                @Override
                public ApiCall<BaseResponse> adapt(Call<BaseResponse> call) {
                    return new ApiCall<>(call);
                }
            };
        }
    };

    /**
     * Every callback is posted through this main-looper handler, so callers may touch views
     * directly inside onSuccess, onFailure and onError.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A Retrofit Call can be enqueued only once, so each ApiCall instance supports a single
     * execute.
     */
    private final Call<T> call;

    ApiCall(Call<T> call) {
        this.call = call;
    }

    /**
     * Neither callback is null-checked. A body that arrived goes to callback, and no body goes to
     * errorCallback.
     */
    public void execute(final ResponseCallback<T> callback, final ErrorCallback errorCallback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Retrofit gives a null body for a non-2xx HTTP response or an empty body.
                        // Such an answer is reported exactly like a network failure, with
                        // ERROR_MESSAGE.
                        T body = response.body();
                        if (body == null) {
                            errorCallback.onError(AppConfig.ERROR_MESSAGE);
                        } else if (body.isSuccess()) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure(body);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        errorCallback.onError(AppConfig.ERROR_MESSAGE);
                    }
                });
            }
        });
    }
}

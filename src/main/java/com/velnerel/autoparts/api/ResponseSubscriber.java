/*
 * Success action for ApiClient Observables that sorts each response before caller code sees it.
 * call first checks for a maintenance reply and for a forced logout, and opens a screen from the
 * current context for those. Otherwise it routes the response to onSuccess or onFailure according
 * to isSuccess.
 */
package com.velnerel.autoparts.api;

import android.content.Intent;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.autoparts.login.LoginTipDialogActivity;
import com.velnerel.xhero.util.ValidateUtils;

import rx.functions.Action1;

public abstract class ResponseSubscriber<T> implements Action1<T> {
    /**
     * Callers override either onSuccess/onFailure or the older handleSuccess (or handleResponse)
     * and handleFailure names; by default each name passes on to the next.
     */
    public void onSuccess(T obj) {
        handleSuccess(obj);
    }

    public void onFailure(T obj) {
        handleFailure(obj);
    }

    public void handleSuccess(T obj) {
        handleResponse(obj);
    }

    public void handleResponse(T obj) {
    }

    public void handleFailure(T obj) {
    }


    @Override
    public void call(T data) {
        // T must be a BaseResponse subtype, or this cast throws ClassCastException.
        BaseResponse localResponse = (BaseResponse) data;
        // While this flag is set, every response is dropped: neither onSuccess nor onFailure runs,
        // so code waiting on them gets nothing.
        if (MainApplication.skipStartPage) {
            return;
        }
        Intent intent;
        // Status 510: server under maintenance
        if (localResponse != null && "510".equals(localResponse.getStatusCode())) {
            // Setting the flag here means the check above ignores the responses that follow a
            // maintenance reply.
            MainApplication.skipStartPage = true;
            intent = new Intent(MainApplication.getCurrentContext(), LoginTipDialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("tip", ValidateUtils.isEmpty(localResponse.getErrorMessage()) ? "服务器维护中" : localResponse.getErrorMessage());
        } else if (localResponse != null) {
            // Acts only when the app is logged in; a logged-out response while not logged in falls
            // through to the isSuccess check.
            if (AppState.isLoggedIn() && localResponse.isLoginOut()) {
                AppState.resetUserState();
                if (localResponse.isLoginOtherDevice()) {
                    intent = new Intent(MainApplication.getCurrentContext(), LoginTipDialogActivity.class);
                } else {
                    intent = new Intent(MainApplication.getCurrentContext(), LoginActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (!localResponse.isSuccess()) {
                onFailure(data);
                return;
            } else {
                onSuccess(data);
                return;
            }
        } else {
            // A null response counts as a failure, so onFailure overrides must accept null.
            onFailure(data);
            return;
        }
        MainApplication.getCurrentContext().startActivity(intent);
        return;
    }
}

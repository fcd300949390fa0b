package com.facebook.share.internal;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;
import com.sysabex.dssgate.client.dto.base.ResultStatusDto;

import java.net.HttpURLConnection;

import app.core.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login SDK's callback for service calls (the shrinker moved it into this package). It sorts
 * each answer into one of three outcomes: onSuccess(body) when the resultStatus code is 0,
 * onError(message) for any other code, an HTTP error or a failed call, and onSessionLost() when the
 * server no longer knows the session (HTTP 401). A cancelled call reports nothing.
 */
public abstract class r_2<T> implements Callback<T> {

    public abstract void onSuccess(T body);

    public abstract void onError(String message);

    public abstract void onSessionLost();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            onSessionLost();
            return;
        }
        T body = response.body();
        ResultStatusDto status = body instanceof BaseResponseDto ? ((BaseResponseDto) body).getResultStatus() : null;
        if (response.isSuccessful() && status != null && Integer.valueOf(0).equals(status.getResultCode())) {
            onSuccess(body);
        } else if (status != null && status.getResultMessage() != null) {
            onError(status.getResultMessage());
        } else {
            onError(AppConfig.getUnknownErrorMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            onError(AppConfig.getUnknownErrorMessage());
        }
    }
}

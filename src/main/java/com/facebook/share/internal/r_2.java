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
 * each answer into one of three outcomes: a(body) when the resultStatus code is 0, b(message) for
 * any other code, an HTTP error or a failed call, and c() when the server no longer knows the
 * session (HTTP 401). A cancelled call reports nothing.
 */
public abstract class r_2<T> implements Callback<T> {

    public abstract void a(T body);

    public abstract void b(String message);

    public abstract void c();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            c();
            return;
        }
        T body = response.body();
        ResultStatusDto status = body instanceof BaseResponseDto ? ((BaseResponseDto) body).getResultStatus() : null;
        if (response.isSuccessful() && status != null && Integer.valueOf(0).equals(status.getResultCode())) {
            a(body);
        } else if (status != null && status.getResultMessage() != null) {
            b(status.getResultMessage());
        } else {
            b(AppConfig.getUnknownErrorMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            b(AppConfig.getUnknownErrorMessage());
        }
    }
}

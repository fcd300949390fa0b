package com.meltemex.gnc2.utils;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.client.OkClient;

/**
 * The HTTP client of the oldest version's Retrofit calls: OkHttp with 30-second timeouts.
 */
public class RetrofitHttpClient extends OkClient {
    public RetrofitHttpClient() {
        super(client());
    }

    private static OkHttpClient client() {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(30, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
        return client;
    }
}

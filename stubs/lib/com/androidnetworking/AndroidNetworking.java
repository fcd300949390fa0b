/* Stand-in for Fast Android Networking (not served): the entry point (see common/ANRequest.java). */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
    private static OkHttpClient client = new OkHttpClient();

    private AndroidNetworking() {
    }

    public static OkHttpClient client() {
        return client;
    }

    public static void enableLogging() {
        enableLogging(HttpLoggingInterceptor.Level.BASIC);
    }

    /**
     * Maps the level onto OkHttp's logging interceptor, not the library's own, in a fresh client
     * holding only it.
     */
    public static void enableLogging(HttpLoggingInterceptor.Level level) {
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
        client = new OkHttpClient.Builder().addInterceptor(logging).build();
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}

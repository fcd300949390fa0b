/*
 * Stand-in for Fast Android Networking (not served): a JSON POST sent with OkHttp; the reply is parsed with
 * Gson into the asked class and handed to the listener on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final Gson GSON = new Gson();
    private final Request request;

    ANRequest(Request request) {
        this.request = request;
    }

    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        // Listeners always run on the main thread here, whereas the library also lets a request
        // name another executor.
        Handler main = new Handler(Looper.getMainLooper());
        AndroidNetworking.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(0, null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                if (!response.isSuccessful()) {
                    main.post(() -> listener.onError(new ANError(response.code(), body, null)));
                    return;
                }
                try {
                    // Parses with a fixed Gson, whereas the library parses through the parser
                    // factory the app may set on AndroidNetworking.
                    T parsed = GSON.fromJson(body, type);
                    main.post(() -> listener.onResponse(parsed));
                } catch (RuntimeException e) {
                    main.post(() -> listener.onError(new ANError(response.code(), body, e)));
                }
            }
        });
    }

    public static class PostRequestBuilder {
        private final String url;
        private String json = "{}";

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addApplicationJsonBody(Object body) {
            json = GSON.toJson(body);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url)
                    .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build());
        }
    }
}

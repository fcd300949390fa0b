/*
 * Creates Retrofit implementations of UploadApiService. The no-argument constructor targets a
 * fixed external upload API through Retrofit's default client. The Context constructor targets the
 * app's own base URL, through a client whose logging is switched off. Each constructor fills only
 * its own service field, so on any instance the other getter returns null.
 */
package com.meltemex.gnc2.network;

import android.content.Context;

import com.meltemex.gnc2.utils.NetworkConstants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadApiRequest {

    /**
     * Relative paths in UploadApiService resolve under this URL, and its trailing "/" keeps the
     * path prefix when they are joined.
     */
    private static final String BASE_URL = "https://cms.medianova.com/api_v3/";
    private static final String USER_SECRET = "YOUR_USER_SECRET";
    private UploadApiService service;
    private UploadApiService serviceBySysabex;
    private OkHttpClient okHttpClient;


    public UploadApiRequest() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        this.service = retrofit.create(UploadApiService.class);
    }

    public UploadApiRequest(Context context) {
        // This local hides the BASE_URL constant, so this instance talks to the app's own backend
        // rather than the upload API.
        String BASE_URL = NetworkConstants.INSTANCE.getBASE_URL();
        okHttpClient = buildClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        this.serviceBySysabex = retrofit.create(UploadApiService.class);
    }


    public UploadApiService getService() {
        return service;
    }

    public UploadApiService getServiceBySysabex() {
        return serviceBySysabex;
    }

    /**
     * Unlike NetworkService's client, this one has no cookies, cache, extra headers, status
     * handling or certificate pinning.
     */
    private OkHttpClient buildClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(logging);
        return httpClient.build();
    }

    /**
     * Uses the same threading as NetworkService's getPreparedObservable: a new thread per
     * subscription, with results on the main thread.
     */
    public Observable getPreparedObservable(Observable<?> apiObservable, Class<?> clazz, boolean useCache, boolean useLocal) {
        return apiObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public String getUserSecret() {
        return USER_SECRET;
    }
}

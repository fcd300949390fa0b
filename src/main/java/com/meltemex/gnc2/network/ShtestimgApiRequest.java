/*
 * Built the same way as the login client, but with the base URL from R.string.shtestimg_base_url
 * and the ShtestimgApiService interface. getAPI() returns the proxy, and getPreparedObservable
 * moves the work to a new thread and the results to the main thread.
 */
package com.meltemex.gnc2.network;

import android.content.Context;

import com.meltemex.gnc2.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host of the control JSON (maintenance and update settings) read at start.
 */
public class ShtestimgApiRequest {

    private final ShtestimgApiService api;

    public ShtestimgApiRequest(Context context) {
        // Because the client is built in the constructor, the resource must resolve to a valid
        // HTTP URL or constructing this object throws.
        api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.shtestimg_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ShtestimgApiService.class);
    }

    public ShtestimgApiService getAPI() {
        return api;
    }

    /**
     * If apiObservable comes from this client's adapter, each subscription repeats the HTTP call
     * on its own new thread, so subscribing twice sends two requests.
     */
    public Observable getPreparedObservable(Observable<?> apiObservable, Class<?> clazz, boolean useCache, boolean useLocal) {
        return apiObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Builds a Retrofit client whose base URL is read from a string resource, with Gson for bodies and
 * the RxJava 1 call adapter, so the API method returns an Observable. getPreparedObservable then
 * adds threading to such an Observable: the request runs on a new thread and the results arrive on
 * the Android main thread.
 */
package com.meltemex.gnc2.network;

import android.content.Context;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.loginmodel.request.ServiceLoginRequest;
import com.meltemex.gnc2.model.loginmodel.response.ServiceLoginResponse;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Number and password sign-in with the operator's login service (R.string.base_login_auth_url).
 */
public class LoginApiService {

    public interface LoginAPI {
        /**
         * The Observable is cold: no request is sent until something subscribes, and each new
         * subscription sends the request again.
         */
        @POST("/BigLdapProxy/SDK/AuthAPI/serviceLogin.json")
        Observable<ServiceLoginResponse> logingWithMsisdn(@Body ServiceLoginRequest request);
    }

    private final LoginAPI api;

    public LoginApiService(Context context) {
        // Each LoginApiService builds its own Retrofit instance and proxy; the string resource
        // must hold a valid HTTP URL or baseUrl throws.
        api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_login_auth_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(LoginAPI.class);
    }

    public LoginAPI getAPI() {
        return api;
    }

    /**
     * Returns a raw Observable, so subscribers get no type check.
     * subscribeOn(Schedulers.newThread()) starts a fresh thread for each subscription, and
     * observeOn delivers onNext, onError and onCompleted on the main thread, where views may be
     * touched.
     */
    public Observable getPreparedObservable(Observable<?> apiObservable, Class<?> clazz, boolean useCache, boolean useLocal) {
        return apiObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Builds the Retrofit client for the remote API and hands out its service interface, backed by an
 * OkHttp client whose cookies persist in shared preferences. The constructor picks the production
 * or test base URL, builds the OkHttp client through buildClient, then binds SysabexApiService to
 * it with Gson parsing and RxJava call adapting. Cookies from any response are merged by name into
 * one stored string set, and every request reads that set back, so the session outlives the
 * process. The getPreparedObservable overloads move a call's work onto a new thread and deliver
 * results on the Android main thread.
 */
package com.meltemex.gnc2.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SysabexApiRequest {

    private SysabexApiService networkAPI;

    private OkHttpClient okHttpClient;

    Context context;

    /**
     * Static, so each new instance overwrites the value seen by every instance; it is set before
     * the Retrofit builder reads it.
     */
    private static String baseUrl = null;

    public SysabexApiRequest(Context context) {
        baseUrl = context.getString(Utils.PROD ? R.string.tapi_base_url : R.string.tapi_base_url_test);

        // context must be assigned before buildClient runs, because buildClient reads the cache
        // directory from it and the cookie handler reads shared preferences through it on every
        // request.
        this.context = context;

        okHttpClient = buildClient();

        networkAPI = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(SysabexApiService.class);
    }

    public SysabexApiService getAPI() {
        return networkAPI;
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }


    public OkHttpClient buildClient() {

        // Cookies are kept in shared preferences as "name=value" strings
        CookieHandler cookieHandler = new CookieHandler() {
            @Override
            public Map<String, List<String>> get(java.net.URI uri, Map<String, List<String>> requestHeaders) throws IOException {
                // Every stored cookie is returned for every URI, with no domain or path filter;
                // JavaNetCookieJar turns these Cookie header values into cookies for the request,
                // and with nothing stored the list is empty.
                List<String> listCookies = new ArrayList<>();
                HashSet<String> cookies = (HashSet<String>) SharedPrefsUtils.getSharedPrefs(context).getStringSet("Cookies", new HashSet<String>());
                Log.d("add_cookie", "start " + uri.toString());
               for (String string : cookies) {
                   listCookies.add(string);
                   Log.d("add_cookie",  string.split("=")[0]);
               }
               Log.d("add_cookie", "end");
                Map<String, List<String>> map = new HashMap<>();
                map.put("Cookie", listCookies);
                return map;
            }

            @Override
            public void put(java.net.URI uri, Map<String, List<String>> responseHeaders) throws IOException {

                if (responseHeaders.get("Set-Cookie") == null) {
                    return;
                }
                HashSet<String> cookies = (HashSet<String>) SharedPrefsUtils.getSharedPrefs(context).getStringSet("Cookies", new HashSet<String>());

                Map<String, String> map = new HashMap<>();


                Log.d("set_cookie", "start " + uri.toString());

                // Stored entries are loaded first so the header loop below overwrites them by
                // name; an entry with no '=' throws on index 1 and is dropped silently.
                for (String s : cookies) {
                    try {
                        map.put(s.split("=", 2)[0], s.split("=", 2)[1]);
                    } catch (Exception e) {

                    }
                }
                for (String s: responseHeaders.get("Set-Cookie")){
                    try {
                        // Only the part before the first ';' is kept, so attributes such as Path
                        // or Expires are lost; the split limit of 2 keeps '=' inside values, e.g.
                        // "tok=a=b; Path=/" stores key tok with value a=b, and a stored sid=1
                        // becomes sid=2.
                        String cookiesTemp= s.split(";")[0];
                        map.put(cookiesTemp.split("=", 2)[0], cookiesTemp.split("=", 2)[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A fresh set is written rather than editing the one preferences returned, which
                // Android documents must not be modified.
                cookies = new HashSet<>();

                for (String s : map.keySet()){
                    cookies.add(s + "=" + map.get(s));
                    Log.d("set_cookie", "key : " + s);
                }
                SharedPrefsUtils.getSharedPrefs(context).edit().putStringSet("Cookies", cookies).apply();

            }
        };

        File cacheDir = new File(context.getCacheDir(), "responses");
        HttpLoggingInterceptor okhttpInterceptor = new HttpLoggingInterceptor();
        okhttpInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(new JavaNetCookieJar(cookieHandler));

        builder.addInterceptor(okhttpInterceptor);

        return builder.build();
    }

    /**
     * Both overloads do the same thing: subscription work runs on a new thread per subscription
     * and results arrive on the main thread, so subscribers may touch views.
     */
    public Observable getPreparedObservable(Observable<?> observable, Class<?> aClass, boolean useCache, boolean cacheResultForever) {
        return observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getPreparedObservable(Observable<?> observable) {
        return observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Builds and holds the Retrofit implementation of NetworkAPI on top of one OkHttpClient. That
 * client persists cookies in SharedPreferences, caches responses on disk, adds Accept and
 * user-agent headers to each request, reacts to 403 and 500 replies and pins the base host's
 * certificates. Callers take the API from getAPI and pass its observables through
 * getPreparedObservable, so requests run on a new thread and results arrive on the main thread.
 * OkHttp's worker threads later read the Context kept by the constructor, through the cookie
 * handler and the status interceptor.
 */
package com.meltemex.gnc2.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.collection.LruCache;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.utils.ApplicationConstants;
import com.meltemex.gnc2.utils.LoginUtils;
import com.meltemex.gnc2.utils.NetworkConstants;
import com.meltemex.gnc2.utils.SharedPrefsUtils;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkService {
    private NetworkAPI retrofitAPI;
    Context context;
    /**
     * An LruCache bounded to 10 entries keyed by class; clearCache empties it.
     */
    private LruCache<Class<?>, Observable<?>> apiObservables;
    private OkHttpClient okHttpClient;
    private String uniqueId;
    /**
     * Read once in the constructor and used by the header interceptor on every request. It is
     * empty when the package lookup fails.
     */
    private String versionName;

    public NetworkService(Context context) {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setPropertyNamingStrategy(new PropertyNamingStrategy.PascalCaseStrategy());
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        uniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // buildClient reads this field at once for the cache directory, so the assignment must
        // come before it.
        this.context = context;
        okHttpClient = buildClient();
        apiObservables = new LruCache<>(10);
        // Retrofit gets the client built above, so the cookie, header, status, logging and pinning
        // behavior applies to every NetworkAPI call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetworkConstants.INSTANCE.getBASE_URL())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        retrofitAPI = retrofit.create(NetworkAPI.class);
    }

    public NetworkAPI getAPI() {
        return retrofitAPI;
    }

    /**
     * True when any active network is reported; this says nothing about whether the server can be
     * reached.
     */
    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    public OkHttpClient buildClient() {
        // Backs OkHttp's JavaNetCookieJar with a single SharedPreferences string set under
        // "CookiesForHome". Its entries have the form name=value and are shared by every host this
        // client contacts.
        CookieHandler cookieHandler = new CookieHandler() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
                List<String> cookieList = new ArrayList<>();
                // The uri is only logged: every stored cookie is returned for every request,
                // whatever its host or path.
                HashSet<String> serverReturnCookies = (HashSet<String>) SharedPrefsUtils.getSharedPrefs(context).getStringSet("CookiesForHome", new HashSet<>());
                Log.d("add_cookie", "start " + uri.toString());

                for (String s : serverReturnCookies) {
                    cookieList.add(s);
                    // only the cookie name is logged, never its value
                    Log.d("add_cookie", s.split("=")[0]);
                }
                Log.d("add_cookie", "end");
                HashMap<String, List<String>> cookies = new HashMap<String, List<String>>();
                // JavaNetCookieJar reads the "Cookie" key of this map and turns its values into
                // cookies for the outgoing request.
                cookies.put("Cookie", cookieList);
                return cookies;
            }

            @Override
            public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
                if (responseHeaders.get("Set-Cookie") == null)
                    return;
                HashSet<String> serverReturnCookies = (HashSet<String>) SharedPrefsUtils.getSharedPrefs(context).getStringSet("CookiesForHome", new HashSet<>());
                HashMap<String, String> map = new HashMap<>();

                Log.d("set_cookie", "start " + uri.toString());
                for (String s : serverReturnCookies) {
                    try {
                        // The limit of 2 keeps any further "=" inside the value, so "t=a=b" maps t
                        // to "a=b". An entry without "=" throws and is skipped.
                        map.put(s.split("=", 2)[0], s.split("=", 2)[1]);
                    } catch (Exception ignored) {

                    }
                }
                // Header values are put into the map after the stored ones, so they override
                // entries of the same name. For example, stored "s=1" plus "s=2; Path=/" leaves
                // "s=2".
                for (String s : responseHeaders.get("Set-Cookie")) {
                    try {
                        // Only the text before the first ";" is kept, so stored entries carry no
                        // Path, Domain or expiry.
                        String key_value = s.split(";")[0];
                        map.put(key_value.split("=", 2)[0], key_value.split("=", 2)[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HashSet<String> strings = new HashSet<>();
                for (String s : map.keySet()) {
                    strings.add(s + "=" + map.get(s));
                    Log.d("set_cookie", "key : " + s);
                }
                // Stores a freshly built HashSet rather than the set read back from preferences;
                // apply writes it asynchronously.
                SharedPrefsUtils.getSharedPrefs(context).edit().putStringSet("CookiesForHome", strings).apply();
            }
        };
        File httpCacheDirectory = new File(context.getCacheDir(), "responses");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request and reply bodies are logged only in debuggable builds; otherwise logging is
        // switched off.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.cache(cache);
        httpClient.cookieJar(new JavaNetCookieJar(cookieHandler));
        // Application interceptors run in the order added: this header step first, then the status
        // check, then logging. The logged request therefore already carries these headers.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // addHeader appends rather than replaces. The user-agent joins version name,
                // device model and SDK level: an empty versionName, model "Pixel" and SDK 30 give
                // " Pixel 30 ANDROID".
                Request request = original.newBuilder().addHeader("Accept", "application/json").addHeader("user-agent", versionName + " " + Build.MODEL + " " + Build.VERSION.SDK_INT + " ANDROID").method(original.method(), original.body()).build();
                return chain.proceed(request);
            }
        });
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());

                // On a 403, a Turkish toast asking the user to log in again is posted to the main
                // looper, because interceptors run on an OkHttp thread. The user is then logged
                // out, and the 403 response is still returned to the caller.
                if (response.code() == 403) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Üzgünüz, tekrar giriş yapmalısın.", Toast.LENGTH_LONG).show();
                        }
                    });
                    LoginUtils.logoutWithoutDialog(context, true, true);
                } else if (response.code() == 500) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            DialogModel dialogModel = new DialogModel();
                            dialogModel.setMessage("Şu anda işlemini gerçekleştiremiyoruz. Lütfen bir süre sonra tekrar dene.");
                            dialogModel.setTitle("Hata");
                            EventBus.getDefault().post(dialogModel);
                        }
                    });
                }
                return response;
            }
        });
        // Connect, read and write may each take up to 20 seconds before the call fails with a
        // timeout.
        httpClient.readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS);
        httpClient.addInterceptor(logging);
        // The TLS handshake to the base host fails unless a certificate in its chain matches one
        // of the three configured pins.
        httpClient.certificatePinner(provideCertificatePinner());
        return httpClient.build();
    }

    /**
     * Empties only the observable cache and leaves the HTTP disk cache and the stored cookies
     * alone.
     */
    public void clearCache() {
        apiObservables.evictAll();
    }


    /**
     * Delegates to the one-argument overload, so it applies the same threading.
     */
    public Observable getPreparedObservable(Observable<?> apiObservable, Class<?> clazz, boolean useCache, boolean useLocal) {
        return getPreparedObservable(apiObservable);
    }

    /**
     * subscribeOn(Schedulers.newThread()) starts a new thread for each subscription to run the
     * request. observeOn delivers results and errors on the Android main thread, so subscribers
     * can update views.
     */
    public Observable getPreparedObservable(Observable<?> apiObservable) {
        return apiObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    CertificatePinner provideCertificatePinner() {
        return new CertificatePinner.Builder()
                .add(NetworkConstants.INSTANCE.getBASE_URL_WITHOUT_PROTOCOL(), ApplicationConstants.INSTANCE.getSSL_KEY(), ApplicationConstants.INSTANCE.getSSL_KEY2(), ApplicationConstants.INSTANCE.getSSL_KEY3())
                .build();
    }

}

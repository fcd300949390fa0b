/*
 * Configures OkGo's shared OkHttp client once at startup, and wraps it in GET and POST helpers
 * that report each outcome through a listener. init must run before get or post, because both go
 * through the OkGo singleton it sets up. That client carries OkGoInterceptor, which adds token
 * headers and handles 401 refresh. Each request's map is sent as HTTP headers. A 200 body goes to
 * onProcResult, which lets the listener parse it and turns the parsed object's own success flag or
 * state into the listener's isOk and code.
 */
package sg.torneto.common.network.http;

import android.app.Application;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.net.URI;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.network.api.bean.SdkHttpResult;
import sg.torneto.common.network.api.bean.SdkOldHttpResult;

public class HttpUtilEx {
    /**
     * 服务器返回类型
     */
    public static final int HC_SERVER_OK = 1;
    /**
     * 系统错误
     */
    public static final int HC_ERR_PARAM = -101;
    /**
     * Code sent to the listener when a 200 body fails to be handled, and when the request itself
     * errors out.
     */
    public static final int HC_ERR_CONTENT = -102;
    public static final int HC_ERR_SERVER_CODE = -103;
    public static final int HC_ERR_REQUEST = -105;
    /**
     * Same value that onProcResult passes for a server-side 401 or an old-style state of -1.
     */
    public static final int HC_TOKEN_OVER = -1;

    /**
     * Sets 30-second read and write timeouts and adds the interceptor. It then tries to use the
     * platform trust store with a hostname check that accepts only the two hosts named below, and
     * only when the default verifier also passes. Any throw in that block is only logged, and the
     * builder keeps whatever was already set on it. It is built and installed in OkGo at the end
     * either way.
     */
    public static void init(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new OkGoInterceptor());
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        HttpsUtils.getSslSocketFactory();
        try {
            // use the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLSv1.3");
            sslContext.init(null, trustManagers, new java.security.SecureRandom());
            final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            // OkHttp needs the first trust manager, as an X509TrustManager, alongside the socket
            // factory to check certificate chains.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]).hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    if (hostname == null) {
                        return false;
                    }
                    // Both checks must pass, so a host outside these two is refused even with a
                    // valid certificate.
                    boolean knownHost = hostname.equalsIgnoreCase(URI.create("https://games.example").getHost())
                            || hostname.equalsIgnoreCase(URI.create("https://portal.example").getHost());
                    return knownHost && defaultHostnameVerifier.verify(hostname, session);
                }
            }).build();
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }


        OkGo.getInstance().init(application).setOkHttpClient(builder.build()).setCacheMode(CacheMode.NO_CACHE).setCacheTime(-1L).setRetryCount(1);
    }

    /**
     * Maps a parsed 200 body to the listener's arguments; data is passed only on success and is
     * null otherwise. For an SdkHttpResult with success false, code 401 becomes -1 and code 500
     * stays 500. For an SdkOldHttpResult, state 1 is success and any other state is passed as the
     * code. Any other parsed type, null included, counts as success with the HTTP code. Exceptions
     * from getResult propagate to the caller's catch.
     */
    private static <T> void onProcResult(String result, int code, final BaseHttpListener<T> listener) {
        T data = listener.getResult(result);
        if (data instanceof SdkHttpResult) {
            boolean static_success = ((SdkHttpResult<?>) data).success;
            if (static_success) {
                listener.onHttpResult(true, data, code, null);
            } else {
                int static_code = ((SdkHttpResult<?>) data).code;
                if (static_code == 401) {
                    listener.onHttpResult(false, null, -1, null);
                } else {
                    listener.onHttpResult(false, null, static_code, null);
                }
            }
        } else if (data instanceof SdkOldHttpResult) {
            int state = ((SdkOldHttpResult) data).stateCode;
            if (state == -1) {
                listener.onHttpResult(false, null, -1, null);
            } else if (state == 1) {
                listener.onHttpResult(true, data, code, null);
            } else {
                listener.onHttpResult(false, null, state, null);
            }
        } else {
            listener.onHttpResult(true, data, code, null);
        }
    }

    public static <T> void get(Object tag, String url, Map<String, String> params, BaseHttpListener<T> listener) {
        get(tag, url, params, true, listener);
    }

    /**
     * isAuthorize is not read in this method; auth headers come from the interceptor. A null
     * listener drops the call silently, and an empty url reports HC_ERR_PARAM without any network
     * use.
     */
    public static <T> void get(Object tag, String url, Map<String, String> params, boolean isAuthorize, final BaseHttpListener<T> listener) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            listener.onHttpResult(false, null, HC_ERR_PARAM, null);
            return;
        }
        HttpHeaders headers = new HttpHeaders();
        if (params != null) {
            // The params map becomes request headers, not query parameters.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        ((GetRequest) OkGo.get(url).tag((tag == null) ? url : tag).headers(headers)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    int code = response.code();
                    // A non-200 status is reported as the code, with no data.
                    if (code == 200) {
                        onProcResult(response.body(), code, listener);
                    } else {
                        listener.onHttpResult(false, null, code, null);
                    }
                } catch (Throwable e) {
                    String message = e.getMessage();
                    SdkLogUtils.e(e);
                    listener.onHttpResult(false, null, HC_ERR_CONTENT, message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    // The listener is called before logging, so a throw while reading the
                    // exception only gets logged.
                    listener.onHttpResult(false, null, HC_ERR_CONTENT, response.message());
                    SdkLogUtils.i(response.getException().getMessage());
                } catch (Throwable e) {
                    SdkLogUtils.e(e);
                }
            }
        });
    }

    /**
     * Same checks and header handling as get; the body is sent as JSON, and a null post is sent as
     * an empty object.
     */
    public static <T> void post(Object tag, String url, Map<String, String> params, String post, final BaseHttpListener<T> listener) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            listener.onHttpResult(false, null, HC_ERR_PARAM, null);
            return;
        }
        HttpHeaders headers = new HttpHeaders();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }

        ((PostRequest) OkGo.post(url).tag((tag == null) ? url : tag).headers(headers)).upJson((post == null) ? "{}" : post).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    int code = response.code();
                    if (code == 200) {
                        onProcResult(response.body(), code, listener);
                    } else {
                        listener.onHttpResult(false, null, code, null);
                    }
                } catch (Throwable e) {
                    String message = e.getMessage();
                    SdkLogUtils.e(e);
                    listener.onHttpResult(false, null, HC_ERR_CONTENT, message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    listener.onHttpResult(false, null, HC_ERR_CONTENT, response.message());
                    SdkLogUtils.i(response.getException().getMessage());
                } catch (Throwable e) {
                    SdkLogUtils.e(e);
                }
            }
        });
    }

    /**
     * A null tag is ignored rather than passed to OkGo.
     */
    public static void close(Object tag) {
        if (tag == null) {
            return;
        }
        OkGo.getInstance().cancelTag(tag);
    }

    public static void closeAll() {
        OkGo.getInstance().cancelAll();
    }
}

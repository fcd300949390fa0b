/*
 * Adds auth, client and language headers to each OkGo request, and on a 401 refreshes the token
 * and retries once before logging the exchange. intercept stamps the stored token, a cached
 * User-Agent, the language and the SDK version on the request, then proceeds. A 401 triggers
 * refreshToken, a blocking call that stores new tokens in SdkGlobalData. A returned token drives
 * againRequest, which resends the request with that token. Requests for non-image URLs are then
 * logged with credentials stripped.
 */
package sg.torneto.common.network.http;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import sg.torneto.common.data.SdkGlobalData;
import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.network.api.SdkApiUrls;
import sg.torneto.common.network.api.bean.SdkHttpResult;
import sg.torneto.common.service.ITgaSdk;
import sg.torneto.common.util.AppUtils;

public class OkGoInterceptor implements Interceptor {

    /**
     * Built once per instance on first use; a failed build leaves an empty string, which is not
     * retried and sends no User-Agent header.
     */
    public String ua;
    /**
     * Shared by all instances and set only from a non-empty SDK language, so it is looked up on
     * each request until one exists.
     */
    public static String lang;

    /**
     * Puts the new token in both auth headers. For a JSON object body it replaces existing token
     * and Authorization fields, without adding missing ones, and resends the body as JSON. Returns
     * null if the retried call throws, which intercept treats as a failed retry.
     */
    private Response againRequest(String accessToken, Chain chain, Request request) {
        Request.Builder newRequest = request.newBuilder();
        newRequest.header("Authorization", accessToken);
        newRequest.header("token", accessToken);
        try {
            String buffer = bodyToString(request.body());
            // The body is parsed as JSON exactly as sent. Any parse failure is logged and leaves
            // the original body, so only the headers change.
            String strRequestBody = buffer;
            if (!TextUtils.isEmpty(strRequestBody)) {
                JSONObject request_data = JSON.parseObject(strRequestBody);
                if (request_data.containsKey("token")) {
                    request_data.put("token", accessToken);
                }
                if (request_data.containsKey("Authorization")) {
                    request_data.put("Authorization", accessToken);
                }
                newRequest.method(request.method(), RequestBody.create(HttpParams.MEDIA_TYPE_JSON, request_data.toJSONString()));
            }
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }
        Response newResp;
        try {
            SdkLogUtils.d("OkGo", "start againRequest");
            newResp = chain.proceed(newRequest.build());
            SdkLogUtils.d("OkGo", "againRequest complete");
        } catch (Throwable e) {
            SdkLogUtils.e(e);
            SdkLogUtils.d("OkGo", "againRequest error");
            return null;
        }
        return newResp;
    }

    /**
     * Writes the body into a buffer and reads it as UTF-8; a null body or a write failure gives an
     * empty string.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final Exception e) {
            SdkLogUtils.d(e);
            return "";
        }
    }

    /**
     * Produces, for example, COMMON/2.4.1(<package>;Android 13;<model>); any failure gives an
     * empty string.
     */
    private String getUserAgent() {
        try {
            String appVersion = "2.4.1";
            String packageName = AppUtils.getApplication().getPackageName();  //包名
            String androidVersion = Build.VERSION.RELEASE;  //Android版本
            String model = Build.MODEL;  //手机型号
            return String.format("COMMON/%s(%s;Android %s;%s)", appVersion, packageName, androidVersion, model);
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }
        return "";
    }

    /**
     * Runs synchronously on a new client with no interceptors, so the refresh call is neither
     * stamped nor logged here. Success needs status 200, a non-empty body, success true and a
     * non-empty data string. That data is itself JSON with the new accessToken and refreshToken,
     * which are both stored, and the stored access token is returned. Every other path, an empty
     * refresh token included, returns null.
     */
    private String refreshToken(String refreshToken) {
        SdkLogUtils.d("OkGo", "start refreshToken");
        if (TextUtils.isEmpty(refreshToken)) {
            return null;
        }
        OkHttpClient okGoHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject obj = new JSONObject();
        obj.put("refreshToken", refreshToken);
        obj.put("fpId", AppUtils.getAndroidId(AppUtils.getApplication()));
        String refreshTokenApi = "https://games.example";
        ITgaSdk tgaSdk = SdkGlobalData.getTgaSdk();
        if (tgaSdk != null) {
            String env = tgaSdk.getEnv();
            // The second host is used only when the SDK reports env bip; otherwise, or with no SDK
            // set, the first one is used.
            if ("bip".equals(env)) {
                refreshTokenApi = "https://portal.example";
            }
        }
        Call okhttpCall = okGoHttpClient.newCall(builder.post(RequestBody.create(mediaType, obj.toJSONString())).url(SdkApiUrls.host(refreshTokenApi).concat("/api/v1/auth/token/refresh")).build());
        try {
            Response response = okhttpCall.execute();
            if (response.code() == 200) {
                String content = response.body().string();
                if (!TextUtils.isEmpty(content)) {
                    SdkHttpResult<String> result = JSON.parseObject(content, new TypeReference<SdkHttpResult<String>>() {
                    });
                    if (result.success && !TextUtils.isEmpty(result.data)) {
                        JSONObject refreshTokenContent = JSON.parseObject(result.data);
                        String accessToken = refreshTokenContent.getString("accessToken");
                        String refresh = refreshTokenContent.getString("refreshToken");
                        SdkGlobalData.setAccessToken(accessToken);
                        SdkGlobalData.setRefreshToken(refresh);
                        SdkLogUtils.d("OkGo", "refreshToken success");
                        return SdkGlobalData.getAccessToken();
                    } else {
                        SdkLogUtils.d("OkGo", "refreshToken error");
                    }
                }
            } else {
                response.close();
            }
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }
        return null;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean isContentRange = false;
        long t1 = System.nanoTime();
        String url = chain.request().url().toString();
        Request.Builder newBuilder = chain.request().newBuilder();
        String accessToken = SdkGlobalData.getAccessToken();
        // header() replaces existing values, so a token set by the caller is overridden by the
        // stored one.
        if (!TextUtils.isEmpty(accessToken)) {
            newBuilder.header("token", accessToken);
            newBuilder.header("Authorization", accessToken);
        }
        if (ua == null) {
            ua = getUserAgent();
        }
        if (!TextUtils.isEmpty(ua)) {
            newBuilder.header("User-Agent", ua);
        }
        if (lang == null) {
            ITgaSdk tgaSdk = SdkGlobalData.getTgaSdk();
            if (tgaSdk != null) {
                if (!TextUtils.isEmpty(tgaSdk.getLang())) {
                    lang = tgaSdk.getLang();
                }
            }
        }
        if (!TextUtils.isEmpty(lang)) {
            newBuilder.header("Accept-Language", lang);
        }
        newBuilder.header("platform", "Android");
        ITgaSdk sdk = SdkGlobalData.getTgaSdk();
        if (sdk != null) {
            newBuilder.header("version", "TGASDK/" + sdk.getSdkVersion());
        }
        Request request = newBuilder.build();
        Response response = chain.proceed(request);
        if (response.code() == 401) {
            // A null result leaves the original 401 to be returned and logged.
            accessToken = refreshToken(SdkGlobalData.getRefreshToken());
            if (accessToken != null) {
                // OkHttp sends the retry only once the 401 is closed, so its body is kept first.
                ResponseBody unauthorizedBody = response.peekBody(1024 * 1024);
                response.close();
                Response tryResponse = againRequest(accessToken, chain, request);
                // isContentRange is false only when a refreshed retry failed. In that case the
                // 401 stays as the response and its body is not read for the log.
                isContentRange = tryResponse != null;
                if (isContentRange) {
                    request = tryResponse.request();
                    response = tryResponse;
                } else {
                    // The original body was closed above, so the 401 is rebuilt around the peeked
                    // copy and stays readable for OkGo's callback.
                    response = response.newBuilder().body(unauthorizedBody).build();
                }
            } else {
                isContentRange = true;
            }
        } else {
            isContentRange = true;
        }
        long t2 = System.nanoTime();

        // Image URLs, matched by substring anywhere in the url, are returned without logging.
        if (!url.contains(".png") && !url.contains(".jpg") && !url.contains(".jpeg") && !url.contains(".gif")) {
            String url_log = "url >> " + url;
            // credentials are left out of the logged headers
            String headers_log = String.format("header >> %n%s", request.headers().newBuilder().removeAll("token").removeAll("Authorization").build().toString());
            // Covers the whole exchange, refresh and retry included; for example, 123456789 ns
            // logs as 123.5ms.
            String time_log = "请求耗时 >> " + String.format("%.1f", (t2 - t1) / 1e6d) + "ms";
            String body_log = null;
            // POST and PUT log the request body; other methods log the query string from ? onward,
            // or null when there is none.
            if ("POST".equals(request.method()) || "PUT".equals(request.method())) {
                body_log = "body >> " + "\n" + bodyToString(request.body());
            } else {
                int index = url.indexOf("?");
                if (index != -1) {
                    body_log = "body >> " + "\n" + url.substring(index);
                }
            }
            try {
                String content;
                if (isContentRange) {
                    // peekBody copies up to 1 MiB without consuming the body, so OkGo can still
                    // read it afterwards.
                    content = response.peekBody(1024 * 1024).string();
                } else {
                    content = "";
                }
                content = String.format("response code = %d >> \n %s", response.code(), content);
                SdkLogUtils.d("OkGo", String.format("%s\n%s\n%s\n%s\n%s", url_log, headers_log, time_log, body_log, content));
            } catch (Throwable e) {
                SdkLogUtils.e(e);
            }
        }
        return response;
    }
}

/*
 * OkHttp interceptor that sends every outgoing request with one fixed User-Agent header.
 */
package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Sends the login SDK's user agent (DGSessionManager.getUserAgent) with every request. */
public final class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any User-Agent the request already has instead of adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}

/*
 * Adds one Cookie header to each outgoing request, built from every cookie string in the session
 * manager's shared set. The set is read under a lock on itself, the same lock SetCookieInterceptor
 * takes when it changes the set.
 */
package app.net;

import java.io.IOException;
import java.util.HashSet;

import com.sysabex.dssgate.DGSessionManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionCookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        StringBuilder headers = new StringBuilder();
        HashSet<String> cookies = DGSessionManager.getInstance().cookies;
        synchronized (cookies) {
            for (String cookie : cookies) {
                // Each entry is followed by a semicolon, so entries a=1 and b=2 give a=1;b=2; in
                // the set's iteration order.
                headers.append(cookie).append(";");
            }
        }
        // With an empty set the header is still added, with an empty value.
        builder.addHeader("Cookie", headers.toString());
        return chain.proceed(builder.build());
    }
}

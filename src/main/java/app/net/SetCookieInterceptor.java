/*
 * Stores cookies from responses in the session manager's shared set and mirrors that set into the
 * WebView cookie store. The request is sent first, and then each Set-Cookie header value of the
 * response is handled in turn. Under the set's lock, a value containing DGSession first removes
 * every stored value containing DGSession, and then the value is added and the set is copied.
 * Outside the lock, every copied value is written for the static URL and the cookie store is
 * flushed to persistent storage. The response is returned unchanged.
 */
package app.net;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.IOException;
import java.util.ArrayList;

import com.sysabex.dssgate.DGSessionManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SetCookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (!response.headers("Set-Cookie").isEmpty()) {
            for (String cookie : response.headers("Set-Cookie")) {
                // SET NEW
                DGSessionManager sessionManager = DGSessionManager.getInstance();
                ArrayList<String> allCookies;
                // The same lock as SessionCookieInterceptor's read of the set.
                synchronized (sessionManager.cookies) {
                    // Iterate a copy, because removing from sessionManager.cookies while iterating it
                    // directly would throw ConcurrentModificationException.
                    ArrayList<String> storedCookies = new ArrayList<>(sessionManager.cookies);
                    // A new session cookie replaces any stored session cookie
                    if (cookie.contains("DGSession")) {
                        for (String stored : storedCookies) {
                            if (stored != null && stored.contains("DGSession")) {
                                sessionManager.cookies.remove(stored);
                            }
                        }
                    }
                    // Values are whole header strings, so the set drops only exact duplicates. A
                    // cookie with the same name but another value or other attributes is kept
                    // beside the old one, unless it is a DGSession cookie.
                    sessionManager.cookies.add(cookie);
                    // Copying inside the lock lets the WebView writes below run without holding
                    // it.
                    allCookies = new ArrayList<>(sessionManager.cookies);
                }
                // CREATE COOKIE MANAGER FOR WEBVIEW
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                cookieManager.acceptCookie();

                // WRITE COOKIE TO WEBVIEW
                for (String cook : allCookies) {
                    if (cook != null) {
                        // All stored values, not only the new one, are rewritten for each header,
                        // so a response with three Set-Cookie headers writes the whole set three
                        // times.
                        cookieManager.setCookie(ServerUrls.getStaticUrl(), cook);
                        String all12 = CookieManager.getInstance().getCookie(ServerUrls.getStaticUrl());
                    }
                }

                // flush exists from API 22, and older versions push the cookies with
                // CookieSyncManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    cookieManager.flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }
            }
        }
        return response;
    }
}

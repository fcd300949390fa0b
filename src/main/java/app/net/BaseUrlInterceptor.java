package app.net;

import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import app.core.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Request.Builder builder = request.newBuilder();
        // GET JUST BASE URL AND APPEND PATH
        URL baseUrl = null;
        try {
            baseUrl = new URL(url);
        } catch (MalformedURLException e) {
            Logger.log(Log.ERROR, "default", e.getMessage());
            request = builder.url(url).build();
            return chain.proceed(request);
        }
        // The scheme, host and port are swapped for the static URL; the path and query stay.
        url = url.replace(baseUrl.getProtocol() + "://" + baseUrl.getAuthority(), ServerUrls.getStaticUrl());
        request = builder.url(url).build();
        return chain.proceed(request);

    }
}

/*
 * Sends SDK requests over HTTP through a Volley request queue whose transport is a small
 * HttpURLConnection client. sendRequest wraps a RequestSpec in SpecRequest, which gives Volley the
 * URL, method, headers, JSON body and priority; UrlConnectionNetwork performs the exchange and
 * throws on non-2xx status or I/O failure. The error listener turns those throws into network or
 * server ObsalioErrors, and deliverResponse passes the decoded body on success, so the callback
 * gets either a body or an error, with the other null.
 */
package com.obsalio;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * NetworkAdapter on Volley: one request queue, answers delivered on the main thread.
 */
@Singleton
class VolleyNetworkAdapter implements NetworkAdapter {
    private final RequestQueue requestQueue;
    /**
     * Mirrors the queue's state; the constructor starts the queue, so it begins true.
     */
    private boolean processing = true;

    @Inject
    VolleyNetworkAdapter(Context context) {
        // Nothing is cached (requests set no caching).
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "obsalio-volley")),
                new UrlConnectionNetwork());
        requestQueue.start();
    }

    @Override
    public void sendRequest(final RequestSpec specification, final NetworkCallback callback) {
        // A null base URL fails at once through the callback, without queueing, rather than
        // building a URL that begins with "null".
        if (specification.getBaseUrl() == null) {
            callback.onResponse(null, ObsalioError.networkInstance("no base URL is configured"));
            return;
        }
        Request<String> request = new SpecRequest(specification, callback);
        request.setShouldCache(false);
        // Zero retries: each request is tried once with the spec's timeout, so the backoff
        // multiplier has no effect.
        request.setRetryPolicy(new DefaultRetryPolicy(specification.getTimeout(), 0, 1f));
        requestQueue.add(request);
    }

    @Override
    public void stopProcessingRequests() {
        // Stops the dispatcher threads; requests added afterwards stay queued until
        // startProcessingRequests.
        requestQueue.stop();
        processing = false;
    }

    @Override
    public void startProcessingRequests() {
        requestQueue.start();
        processing = true;
    }

    @Override
    public void cancelAllRequests() {
        // The filter accepts every request, so all queued and in-flight requests are cancelled,
        // and Volley delivers neither a response nor an error for them, leaving their callbacks
        // uncalled.
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    @Override
    public boolean isProcessingRequests() {
        return processing;
    }

    private static final class SpecRequest extends Request<String> {
        private final RequestSpec spec;
        private final NetworkCallback callback;

        SpecRequest(RequestSpec spec, final NetworkCallback callback) {
            // The URL is base URL and path joined as is, so the slash must come from one of them:
            // base "B" and path "/user/update" give "B/user/update".
            super(spec.getHttpMethod(), spec.getBaseUrl() + spec.getPath(), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // networkResponse is set for a ServerError from UrlConnectionNetwork and null
                    // for a NoConnectionError, so a 500 becomes a server error with its status and
                    // body, while a timeout or refused connection becomes a network error.
                    NetworkResponse response = error.networkResponse;
                    if (response == null) {
                        callback.onResponse(null, ObsalioError.networkInstance(String.valueOf(error)));
                    } else {
                        callback.onResponse(null, ObsalioError.serverInstance(response.statusCode,
                                new String(response.data, StandardCharsets.UTF_8)));
                    }
                }
            });
            this.spec = spec;
            this.callback = callback;
        }

        @Override
        public Map<String, String> getHeaders() {
            return spec.getHeaders();
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() {
            // With a null body, UrlConnectionNetwork writes no payload and sets no Content-Type.
            return spec.getBody() == null ? null : spec.getBody().getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public Priority getPriority() {
            Priority[] priorities = Priority.values();
            // Clamps the spec's number into Volley's Priority range: with LOW, NORMAL, HIGH,
            // IMMEDIATE, 7 gives IMMEDIATE and -2 gives LOW.
            return priorities[Math.max(0, Math.min(spec.getPriority(), priorities.length - 1))];
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            return Response.success(new String(response.data, StandardCharsets.UTF_8),
                    HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(String response) {
            callback.onResponse(response, null);
        }
    }

    /**
     * Volley's transport on HttpURLConnection. Volley's own BasicNetwork also carries the Apache
     * HTTP client types, which are not part of current Android; this one needs none of them.
     */
    private static final class UrlConnectionNetwork implements Network {
        /**
         * Indexed by Volley's Request.Method constants, GET at 0 through PATCH at 7.
         */
        private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

        @Override
        public NetworkResponse performRequest(Request<?> request) throws com.android.volley.VolleyError {
            long start = System.currentTimeMillis();
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(request.getTimeoutMs());
                connection.setReadTimeout(request.getTimeoutMs());
                // Method -1, Volley's deprecated GET-or-POST, becomes POST when there is a body
                // and GET when not.
                int method = request.getMethod() < 0 ? (request.getBody() != null ? 1 : 0) : request.getMethod();
                connection.setRequestMethod(METHODS[method]);
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                // Error statuses carry their body on the error stream; getErrorStream can return
                // null, which read turns into an empty array.
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                byte[] data = read(in);
                List<Header> headers = new ArrayList<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    // HttpURLConnection lists the status line under a null key; skipping it passes
                    // on only real headers.
                    if (header.getKey() != null) {
                        for (String value : header.getValue()) {
                            headers.add(new Header(header.getKey(), value));
                        }
                    }
                }
                NetworkResponse response = new NetworkResponse(status, data, false, System.currentTimeMillis() - start, headers);
                // Any status outside 2xx, 3xx included, becomes a ServerError carrying the full
                // response, which the error listener reports with its status and body.
                if (status < 200 || status > 299) {
                    throw new ServerError(response);
                }
                return response;
            } catch (IOException e) {
                // Connect and read timeouts and other I/O failures arrive here and leave as
                // NoConnectionError, with no networkResponse.
                throw new NoConnectionError(e);
            } catch (AuthFailureError e) {
                // AuthFailureError, which getHeaders or getBody may throw, is passed on unchanged.
                throw e;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private static byte[] read(InputStream in) throws IOException {
            if (in == null) {
                return new byte[0];
            }
            try (InputStream input = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        }
    }
}

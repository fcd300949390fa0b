package com.obsalio;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;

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
    private boolean processing = true;

    @Inject
    VolleyNetworkAdapter(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    @Override
    public void sendRequest(final RequestSpec specification, final NetworkCallback callback) {
        if (specification.getBaseUrl() == null) {
            callback.onResponse(null, ObsalioError.networkInstance("no base URL is configured"));
            return;
        }
        Request<String> request = new SpecRequest(specification, callback);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(specification.getTimeout(), 0, 1f));
        requestQueue.add(request);
    }

    @Override
    public void stopProcessingRequests() {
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
            super(spec.getHttpMethod(), spec.getBaseUrl() + spec.getPath(), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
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
            return spec.getBody() == null ? null : spec.getBody().getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public Priority getPriority() {
            Priority[] priorities = Priority.values();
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
}

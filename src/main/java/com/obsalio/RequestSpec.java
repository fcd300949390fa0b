/*
 * Holds what one network request needs: path, HTTP method, headers, body, timeout and priority.
 * Because the constructor is private, specs can only be made through the nested Builder. The base
 * URL is not part of the Builder and stays null until setBaseUrl is called after build(); that is
 * the only setter on the spec itself.
 */
package com.obsalio;

import java.util.HashMap;
import java.util.Map;

/**
 * Spec class describing a network request.
 */
@SuppressWarnings("unused")
class RequestSpec {
    private String path;
    private int httpMethod;
    private Map<String, String> headers;
    private String body;
    private String baseUrl;
    /**
     * Milliseconds, as the Builder's setTimeout parameter names it; 0 when never set.
     */
    private int timeout;
    private int priority;

    private RequestSpec() {
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    String getBaseUrl() {
        return baseUrl;
    }

    String getPath() {
        return path;
    }

    int getHttpMethod() {
        return httpMethod;
    }

    Map<String, String> getHeaders() {
        return headers;
    }

    String getBody() {
        return body;
    }

    int getTimeout() {
        return timeout;
    }

    public int getPriority() {
        return priority;
    }

    static class Builder {
        private String path;
        private int httpMethod;
        private Map<String, String> headers;
        private String body;
        private int timeout;
        private int priority;

        /**
         * Path and method are the only required values; headers and body stay null, and timeout
         * and priority stay 0, unless set.
         */
        public Builder(String path, int httpMethod) {
            this.path = path;
            this.httpMethod = httpMethod;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setTimeout(int timeoutMillis) {
            this.timeout = timeoutMillis;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public RequestSpec build() {
            RequestSpec spec = new RequestSpec();
            spec.path = this.path;
            spec.httpMethod = this.httpMethod;

            // The built spec always gets its own new HashMap filled from the builder's map. Later
            // changes to the builder's map do not reach it, and getHeaders never returns null,
            // even when no headers were set.
            spec.headers = new HashMap<>();
            if (this.headers != null) spec.headers.putAll(this.headers);

            spec.body = this.body;
            spec.timeout = this.timeout;
            spec.priority = this.priority;

            return spec;
        }
    }
}

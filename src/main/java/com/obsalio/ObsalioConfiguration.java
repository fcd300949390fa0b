package com.obsalio;

import android.content.Context;

import com.obsalio.nmfcm.NMFCMProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What Obsalio.init needs: the backend's base URL, the app's API key, the push providers and the
 * Firebase sender id.
 */
public final class ObsalioConfiguration {
    /**
     * The setting that points the SDK at its backend: the base URL is this value plus "/push".
     */
    static final String SERVER_URL_PROPERTY = "gnc.server.url";

    private final Context context;
    private final String baseUrl;
    private final String apiKey;
    private final List<NMFCMProvider> providers;
    private final String firebaseSenderId;
    private final boolean logging;

    private ObsalioConfiguration(Builder builder, Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.baseUrl = builder.baseUrl;
        this.apiKey = builder.apiKey;
        this.providers = Collections.unmodifiableList(new ArrayList<>(builder.providers));
        this.firebaseSenderId = builder.firebaseSenderId;
        this.logging = builder.logging;
    }

    Context getContext() {
        return context;
    }

    String getBaseUrl() {
        return baseUrl;
    }

    String getApiKey() {
        return apiKey;
    }

    List<NMFCMProvider> getProviders() {
        return providers;
    }

    String getFirebaseSenderId() {
        return firebaseSenderId;
    }

    boolean isLogging() {
        return logging;
    }

    public static final class Builder {
        private String baseUrl = defaultBaseUrl();
        private String apiKey;
        private final List<NMFCMProvider> providers = new ArrayList<>();
        private String firebaseSenderId;
        private boolean logging;

        public Builder() {
        }

        private static String defaultBaseUrl() {
            String serverUrl = System.getProperty(SERVER_URL_PROPERTY);
            if (serverUrl == null || serverUrl.trim().isEmpty()) {
                return null;
            }
            String trimmed = serverUrl.trim();
            return (trimmed.endsWith("/") ? trimmed.substring(0, trimmed.length() - 1) : trimmed) + "/push";
        }

        /**
         * The base URL in use; by default it comes from the gnc.server.url setting, and it is null
         * when that is not set (requests then stay queued).
         */
        public String getBaseUrl() {
            return baseUrl;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder addProvider(NMFCMProvider provider) {
            providers.add(provider);
            return this;
        }

        public Builder firebaseSenderId(String firebaseSenderId) {
            this.firebaseSenderId = firebaseSenderId;
            return this;
        }

        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public ObsalioConfiguration build(Context context) {
            return new ObsalioConfiguration(this, context);
        }
    }
}

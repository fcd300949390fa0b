/*
 * Stand-in for the SDK's Google Play payment module: the store is not rebuilt here. It answers unpaid: the store is
 * not ready, no product is found, nothing is bought or consumed.
 */
package sg.torneto.tgasdk.module.pay.google;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

public class GooglePayManager {
    private GooglePayListener listener;

    public void init(Activity activity) {
    }

    public void setPayListener(GooglePayListener listener) {
        this.listener = listener;
    }

    public void pay(String sku) {
        if (listener != null) listener.onGooglePayEvent(11, 0, null, null);
    }

    public void purchase(Activity activity, ProductDetails details) {
        if (listener != null) listener.onGooglePayEvent(10, 0, null, null);
    }

    public void consumeAsync(String token, boolean isConsume) {
        if (listener != null) listener.onGooglePayEvent(13, 0, null, null);
    }

    public void deInit() {
        listener = null;
    }
}

/*
 * Shared base for presenters. It resolves the GncApplication from the context's application
 * context, keeps its FirebaseAnalytics instance, and offers sendLoginEvent to log a login outcome
 * with user and connection details.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meltemex.gnc2.GncApplication;

public class BasePresenterLayer {

    Context context;
    GncApplication gncApplication;
    private FirebaseAnalytics mFirebaseAnalytics;

    public BasePresenterLayer(Context context) {
        this.context = context;
        // The cast requires the application class to be GncApplication; any other class throws
        // ClassCastException here.
        gncApplication = (GncApplication) context.getApplicationContext();
        mFirebaseAnalytics = gncApplication.getFirebaseAnalytics();
    }

    public void sendLoginEvent(String success) {

        Bundle bundle = new Bundle();
        // With no current user yet, for example after a failed fetch, userId is sent as an empty
        // string.
        bundle.putString("userId", gncApplication.getCurrentUser() != null ? String.valueOf(gncApplication.getCurrentUser().getId()) : "");
        bundle.putString("reachabilityType", gncApplication.getConnectionType());
        bundle.putString("userType", gncApplication.getUserOperatorType());
        // Payment and customer types are added only when non-empty; the getters must not return
        // null or equals throws.
        if (!gncApplication.getUserPaymentType().equals(""))
            bundle.putString("paymentType", gncApplication.getUserPaymentType());
        if (!gncApplication.getUserCustomerType().equals(""))
            bundle.putString("customerType", gncApplication.getUserCustomerType());
        bundle.putString("login", success);
        Log.d("GA_EVENT", bundle.toString());
        mFirebaseAnalytics.logEvent("GAEvent", bundle);

    }

}

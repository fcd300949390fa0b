/*
 * A Runnable that does one of three jobs, chosen by c, on the object held in d.
 */
package com.applovin.exoplayer2.a;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obsalio.ObsalioWebViewPopupActivity;

public final class s0_2 implements Runnable {
    public final int c;
    public final Object d;

    public s0_2(Object d, int c) {
        this.c = c;
        this.d = d;
    }

    @Override
    public final void run() {
        switch (c) {
            case 0:
                a_2.b0((a_2) d);
                return;
            case 1:
                FirebaseMessaging.c((FirebaseMessaging) d);
                return;
            // Any c other than 0 or 1 finishes the activity held in d.
            default:
                ((ObsalioWebViewPopupActivity) d).finish();
        }
    }
}

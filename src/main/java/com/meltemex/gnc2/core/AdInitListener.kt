package com.meltemex.gnc2.core

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitListener: OnInitializationCompleteListener {
    /**
     * The status is ignored, so callers get no signal of adapter readiness or failure.
     */
    override fun onInitializationComplete(status: InitializationStatus) {
        // Nothing to do once ads are initialized.
    }
}

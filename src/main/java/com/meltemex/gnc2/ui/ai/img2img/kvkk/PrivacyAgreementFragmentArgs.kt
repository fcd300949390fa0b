/*
 * Builds the privacy agreement screen's navigation arguments from a Bundle, reading an optional
 * agreementType string.
 */
package com.meltemex.gnc2.ui.ai.img2img.kvkk

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivacyAgreementFragmentArgs(
    val agreementType: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyAgreementFragmentArgs {
            bundle.classLoader = PrivacyAgreementFragmentArgs::class.java.classLoader
            // An absent agreementType key gives null, the same as the constructor default.
            return PrivacyAgreementFragmentArgs(
                agreementType = if (bundle.containsKey("agreementType")) bundle.getString("agreementType") else null
            )
        }
    }
}

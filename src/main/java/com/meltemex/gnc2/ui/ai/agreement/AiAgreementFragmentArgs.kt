/*
 * Holds the agreement fragment's navigation arguments: one optional agreementType, which
 * fromBundle reads out of a Bundle.
 */
package com.meltemex.gnc2.ui.ai.agreement

import android.os.Bundle
import androidx.navigation.NavArgs

data class AiAgreementFragmentArgs(
    val agreementType: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AiAgreementFragmentArgs {
            bundle.classLoader = AiAgreementFragmentArgs::class.java.classLoader
            val __agreementType : String?
            if (bundle.containsKey("agreementType")) {
                __agreementType = bundle.getString("agreementType")
            } else {
                __agreementType = null
            }
            return AiAgreementFragmentArgs(__agreementType)
        }
    }
}

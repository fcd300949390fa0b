/*
 * Ignores the map and always returns UserAgreement with showEtkValidation set to true.
 */
package com.meltemex.gnc2.deeplink

internal object UserAgreementParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink {
        return Deeplink.UserAgreement(showEtkValidation = true)
    }
}

package com.meltemex.gnc2.deeplink

internal object CrackAgreementParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink {
        // crackUniqueId is never null: a missing crackUniqueId key becomes empty.
        return Deeplink.CrackAgreement(crackUniqueId = map["crackUniqueId"].orEmpty())
    }
}

/*
 * Groups a titled list of AgreementDetail entries, both fields nullable.
 */
package com.sysabex.data.network.dto.crack

data class CrackAgreement(
    val title: String? = null,
    val agreements: List<AgreementDetail>? = null
)

/*
 * Wraps a nullable list of CrackAgreement groups, defaulting to null.
 */
package com.sysabex.data.network.dto.crack

data class CrackAgreementDto(
    val agreements: List<CrackAgreement>? = null
)

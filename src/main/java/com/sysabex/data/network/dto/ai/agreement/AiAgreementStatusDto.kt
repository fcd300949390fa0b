/*
 * Carries one nullable Boolean saying whether an agreement exists, null by default.
 */
package com.sysabex.data.network.dto.ai.agreement

data class AiAgreementStatusDto(
    val agreementExist: Boolean? = null
)

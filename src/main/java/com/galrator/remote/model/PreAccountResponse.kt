/*
 * Carries a response header plus optional account details; each detail may be null.
 */
package com.galrator.remote.model

import com.galrator.remote.model.base.ResponseHeader

data class PreAccountResponse(
    val responseHeader: ResponseHeader,
    val maskedEmail: String?,
    val doCardValidation: Boolean?,
    val lastValidPinLength: Int?,
)

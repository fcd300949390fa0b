/*
 * Holds the fields sent to validate a seamless login token.
 */
package com.galrator.remote.model.validateSeamlessLoginToken

import com.galrator.remote.model.base.RequestHeader

/**
 * Only hashData may be left out, and it defaults to null.
 */
data class ValidateSeamlessLoginTokenRequest(
    val connectionType: String,
    val hashData: String? = null,
    val language: String,
    val requestHeader: RequestHeader,
    val seamlessToken: String
)

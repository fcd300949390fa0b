/*
 * The result of seamless token validation: a response header and a nullable msisdn.
 */
package com.galrator.remote.model.validateSeamlessLoginToken

data class ValidateSeamlessLoginTokenResponse(
    val msisdn: String?,
    val responseHeader: ResponseHeader
)

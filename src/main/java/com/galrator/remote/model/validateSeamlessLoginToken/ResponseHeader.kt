/*
 * Five read-only String fields describing a response, its date-time kept as text.
 */
package com.galrator.remote.model.validateSeamlessLoginToken

data class ResponseHeader(
    val displayText: String,
    val responseCode: String,
    val responseDateTime: String,
    val responseDescription: String,
    val transactionId: String,
)

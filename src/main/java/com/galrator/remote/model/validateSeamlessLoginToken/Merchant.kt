/*
 * Merchant and terminal codes plus an Int timeout, nested in RequestHeader.
 */
package com.galrator.remote.model.validateSeamlessLoginToken

data class Merchant(
    val merchantCode: String,
    val terminalCode: String,
    val timeoutDuration: Int
)

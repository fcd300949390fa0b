/*
 * Bundles three request records; DeviceInfo fields and TransactionInfo.application remain mutable
 * inside it.
 */
package com.galrator.remote.model.validateSeamlessLoginToken

data class RequestHeader(
    val deviceInfo: DeviceInfo,
    val merchant: Merchant,
    val transactionInfo: TransactionInfo
)

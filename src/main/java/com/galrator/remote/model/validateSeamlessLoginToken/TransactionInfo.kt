/*
 * Transaction details, including an auth token and a date-time held as Strings; only application
 * is mutable.
 */
package com.galrator.remote.model.validateSeamlessLoginToken

data class TransactionInfo(
    var application: String,
    val applicationVersion: String,
    val authToken: String,
    val mode: String,
    val transactionDateTime: String,
    val transactionId: String,
    val version: String
)

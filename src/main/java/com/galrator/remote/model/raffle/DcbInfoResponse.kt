/*
 * Response body pairing the response header with a nullable premiumNotification.
 */
package com.galrator.remote.model.raffle

import com.galrator.remote.model.base.ResponseHeader

data class DcbInfoResponse(
    val responseHeader: ResponseHeader,
    val premiumNotification: Int?
)

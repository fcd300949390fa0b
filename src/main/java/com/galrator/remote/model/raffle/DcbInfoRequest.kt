/*
 * Request body whose three fields are non-null and have no defaults.
 */
package com.galrator.remote.model.raffle

import com.galrator.remote.model.base.RequestHeader

data class DcbInfoRequest(
    val appMerchantId: Long,
    val merchantCode: String,
    val requestHeader: RequestHeader
)

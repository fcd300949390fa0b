package com.galrator.remote.model.raffle

import com.galrator.remote.model.base.ResponseHeader

/**
 * Fee and total of the ticket (as text) and the contracts the user must accept before paying.
 */
data class MarketPlaceFeeResponse(
    val responseHeader: ResponseHeader? = null,
    val transactionFee: String? = null,
    val totalAmount: String? = null,
    val contractInfoList: List<ContractInfo>? = null
) {
    data class ContractInfo(
        val name: String? = null,
        val url: String? = null,
        val showContract: Boolean? = null
    )
}

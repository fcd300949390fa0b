package com.galrator.remote.model.raffle

import com.galrator.remote.model.base.ResponseHeader

/**
 * Answer to getEligibleRaffleList: the raffles the user may buy a ticket for.
 */
data class EligibleRaffleListResponse(
    val responseHeader: ResponseHeader? = null,
    val eligibleRaffleItems: List<EligibleRaffleItem>? = null
)

package com.galrator.remote.model.raffle

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One raffle of the list. Prices and counts come as text. state is AVAILABLE, ALMOST_SOLD_OUT or
 * SOLD_OUT. Passed between the raffle screens as a navigation argument.
 */
@Parcelize
data class EligibleRaffleItem(
    val drawId: String? = null,
    val catalogCode: String? = null,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    val approximateRewardValue: String? = null,
    val rewardQuantity: String? = null,
    val raffleDate: String? = null,
    val percentageSold: String? = null,
    val state: String? = null,
    val eligibleRaffleImages: List<EligibleRaffleImage>? = null
) : Parcelable

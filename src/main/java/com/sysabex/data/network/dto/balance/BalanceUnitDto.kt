/*
 * Carries one balance package's figures from the network and renders them for a chart.
 * getPercentage gives the remaining balance as a whole-number share of the granted balance,
 * falling back to 0 when either is missing. The string methods print amounts without decimals,
 * group digits in threes with dots and append the unit type. The remaining-balance ones chain,
 * each calling the one below it.
 */
package com.sysabex.data.network.dto.balance

import kotlin.math.floor
import unnamed.concatStrings

data class BalanceUnitDto(
    var title: String? = null,
    val balancePackageName: String? = null,
    val grantedBalance: Double? = null,
    val usedBalance: Double? = null,
    val usageValue: Double? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val measuredQuantity: String? = null,
    val unitTypeDesc: String? = null,
    val zoneTypeDesc: String? = null,
    val balancePercentage: Double? = null,
    val url: String? = null,
    val percentRange: String? = null,
    val canceledActivePackage: Boolean? = null,
    val packageOfferUrl: String? = null,
    val order: Int? = null,
    val productType: String? = null,
    val productTypeOrder: Int? = null,
    val unlimitedDescription: String? = null,
    val offerId: String? = null,
    val balance: Double? = null,
    val refreshDate: String? = null,
    val unitType: String? = null,
    val zoneType: String? = null,
    var packageLimited: Boolean? = null
) : IBalanceChartItem {
    override fun getPercentage(): Float {
        // without both values there is no percentage to show
        return if (balance != null && grantedBalance != null) {
            // Truncates rather than rounds, so a balance of 37.9 out of 100 gives 37.
            val percentage: Float = floor((balance.div(grantedBalance)).times(100)).toFloat()
            return when {
                percentage.isInfinite() -> 99f // if the percentage is infinite i.e. granted = 0 , return 99
                percentage.isNaN() -> 0f // if the percentage is NaN meaning remaining and granted are 0 , return 0
                else -> percentage
            }
        } else
            0f
    }

    override fun getRemainingBalance(): String {
        // Rounds to a whole number with no grouping, so 6143.6 becomes 6144;
        // getRemainingBalanceChunked adds the dots.
        return "%.0f".format(balance)
    }

    override fun getRemainingBalanceChunked(): String {
        // Splits into groups of three from the right joined by dots, e.g. 250000 becomes 250.000
        // and 6144 becomes 6.144.
        return getRemainingBalance().trim().reversed().chunked(3).joinToString(".").reversed().trim()
    }

    override fun getFullBalance(): String {
        return "%.0f".format(grantedBalance)
    }

    override fun getRemainingBalanceWithUnit(): String {
        return getRemainingBalanceChunked().concatStrings(unitType)
    }

    override fun getFullBalanceWithUnit(): String {
        // Repeats the dot grouping inline on the granted amount, so 1048576 becomes 1.048.576
        // before unitType is appended.
        return getFullBalance().trim().reversed().chunked(3).joinToString(".").reversed().trim().concatStrings(unitType)
    }
}

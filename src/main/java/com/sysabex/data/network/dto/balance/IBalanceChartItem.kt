/*
 * Contract a balance chart item meets: a percentage plus formatted full and remaining amounts.
 */
package com.sysabex.data.network.dto.balance

interface IBalanceChartItem {

    fun getPercentage(): Float

    fun getFullBalance(): String
    fun getFullBalanceWithUnit(): String?
    fun getRemainingBalance(): String
    fun getRemainingBalanceWithUnit(): String?
    fun getRemainingBalanceChunked(): String?
}

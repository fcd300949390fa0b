/*
 * Pairs one balance category with its units and a display title.
 */
package com.sysabex.data.network.dto.balance

data class BalancePackage(
    val type: BalancePackageType,
    val unitList: List<BalanceUnitDto>? = null,
    val packageTitle: String? = null
)

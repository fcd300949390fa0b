/*
 * Exposes a list of BalancePackage and a list of BalanceUnitDto.
 */
package com.sysabex.data.network.dto.balance

interface IBalancePackageList {
    val balancePackageList: List<BalancePackage>
    val allPackages: List<BalanceUnitDto>
}

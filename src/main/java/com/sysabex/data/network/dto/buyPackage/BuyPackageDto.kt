/*
 * Carries an optional offer id and a business failure message.
 */
package com.sysabex.data.network.dto.buyPackage

data class BuyPackageDto(
    val offerId: String? = null,
    val businessFailMessage: String? = null,
)

/*
 * Carries the same two fields as FavoriteRequestBody plus a creation date string, but all three
 * are nullable.
 */
package com.sysabex.data.network.dto.favourite

data class PrivilegeFavouriteData(
    val favouriteUrlPostfix: String? = null,
    val favouriteUniqueId: String? = null,
    val createDate: String? = null,
)

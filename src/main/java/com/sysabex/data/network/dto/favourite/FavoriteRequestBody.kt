/*
 * Carries two required, non-null strings, a favourite URL postfix and its unique id.
 */
package com.sysabex.data.network.dto.favourite

data class FavoriteRequestBody(
    val favouriteUrlPostfix: String,
    val favouriteUniqueId: String,
)

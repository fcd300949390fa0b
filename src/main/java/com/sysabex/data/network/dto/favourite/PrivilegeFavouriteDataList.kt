/*
 * Wraps a nullable list of PrivilegeFavouriteData, where a missing list (null) stays distinct from
 * an empty one.
 */
package com.sysabex.data.network.dto.favourite

data class PrivilegeFavouriteDataList(
    val privilegeFavouriteDataList: List<PrivilegeFavouriteData>? = null
)

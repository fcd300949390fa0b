/*
 * A Serializable category record that carries its own FilterNavigationData list; isSelected
 * defaults to false and filters defaults to an empty list rather than null.
 */
package com.sysabex.data.network.dto.ai.image2image

import java.io.Serializable

data class CategoryNavigationData(
    val id: Int? = null,
    val categoryName: String? = null,
    val imageUrl: String? = null,
    val isSelected: Boolean? = false,
    val filters: List<FilterNavigationData> = emptyList()
) : Serializable

/*
 * Carries one filter between screens; being Serializable lets it travel inside
 * Image2ImageNavigationData, and isSelected defaults to false.
 */
package com.sysabex.data.network.dto.ai.image2image

import java.io.Serializable

data class FilterNavigationData(
    val id: Int? = null,
    val categoryId: Int? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val isSelected: Boolean = false
) : Serializable

/*
 * Bundles the filters, the categories and the selected ids for passing between screens; Java
 * serialization needs every list element to be Serializable too, and the categories list may hold
 * null entries.
 */
package com.sysabex.data.network.dto.ai.image2image

import java.io.Serializable

data class Image2ImageNavigationData(
    val filters: List<FilterNavigationData> = emptyList(),
    val categories: List<CategoryNavigationData?> = emptyList(),
    val selectedFilterId: Int? = null,
    val selectedCategoryId: Int? = null
) : Serializable

/*
 * Handles a click on a large filter card by selecting its category, clearing any chosen filter
 * item and refreshing navigation data, then calling onItemClick.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.sysabex.data.network.dto.ai.image2image.FilterCategoryDto

internal class LargeFilterItemOnClick(
    private val filter: FilterCategoryDto,
    private val viewModel: PiksoHomeViewModel,
    private val onItemClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        filter.id?.let { id ->
            viewModel.apply {
                selectedCategoryId.value = id
                selectedFilterItemId.value = null
                text2ImgFilterState.value?.let {
                    updateNavigationData(it)
                }
            }
        }
        // This still runs when filter.id is null, in which case nothing in the view model changes.
        onItemClick()
    }
}

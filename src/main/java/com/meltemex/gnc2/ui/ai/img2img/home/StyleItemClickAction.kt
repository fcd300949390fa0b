package com.meltemex.gnc2.ui.ai.img2img.home

import com.sysabex.data.network.dto.ai.image2image.CategoryNavigationData

/**
 * Handles category selection from the style row.
 */
internal class StyleItemClickAction(
    private val onStateChange: (FilterScreenState) -> Unit,
    private val screenState: FilterScreenState,
    private val category: CategoryNavigationData
) : () -> Unit {
    /**
     * The filter is cleared even when the already selected category is clicked again; search state
     * stays untouched.
     */
    override fun invoke() {
        // Select the category and clear the selected filter
        onStateChange(
            screenState.copy(
                selectedFilterId = null,
                selectedCategoryId = category.id ?: -1
            )
        )
    }
}

package com.meltemex.gnc2.ui.ai.img2img.home

import com.sysabex.data.network.dto.ai.image2image.FilterNavigationData

/**
 * Handles filter selection.
 * Toggles the selected filter and resets the search.
 */
internal class StyleFilterClickAction(
    private val screenState: FilterScreenState,
    private val filter: FilterNavigationData,
    private val onStateChange: (FilterScreenState) -> Unit
) : () -> Unit {
    /**
     * Clicking the selected filter again clears it; clicking another replaces it. Category stays
     * unchanged, and search is always reset.
     */
    override fun invoke() {
        // Toggle selection
        val newFilterId = if (screenState.selectedFilterId == filter.id) null else filter.id

        // Update selection and reset search
        onStateChange(
            screenState.copy(
                selectedFilterId = newFilterId,
                isSearchActive = false,
                searchQuery = ""
            )
        )
    }
}

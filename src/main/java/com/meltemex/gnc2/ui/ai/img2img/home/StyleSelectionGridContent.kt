package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items

import com.sysabex.data.network.dto.ai.image2image.FilterNavigationData

/**
 * Grid content of the style selection: one filter item per filter, marked as selected
 * when its id matches the one in the screen state.
 */
internal class StyleSelectionGridContent(
    private val selectedFilters: List<FilterNavigationData>,
    private val screenState: FilterScreenState,
    private val onStateChange: (FilterScreenState) -> Unit
) : (LazyGridScope) -> Unit {
    /**
     * Clicks copy the screenState captured at construction, so rebuild this content after each
     * state change; only one selectedId is held, so at most one item is selected.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.items(selectedFilters) { navigationData ->
            FilterItem(
                navigationData = navigationData,
                isSelected = screenState.selectedId == navigationData.id,
                onClick = { onStateChange(screenState.copy(selectedId = navigationData.id)) }
            )
        }
    }
}

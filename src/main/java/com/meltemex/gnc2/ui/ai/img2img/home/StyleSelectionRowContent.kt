/*
 * Builds the lazy-row content of category chips. Each named category gets one chip, which is
 * marked selected when its id equals the state's selectedCategoryId, and a click on it runs
 * StyleItemClickAction with the same state and callback.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.foundation.lazy.LazyListScope
import com.sysabex.data.network.dto.ai.image2image.CategoryNavigationData

/**
 * Style selection row content builder.
 */
internal class StyleSelectionRowContent(
    private val categoriesWithAll: List<CategoryNavigationData>,
    private val screenState: FilterScreenState,
    private val onStateChange: (FilterScreenState) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            items(categoriesWithAll.size) { index ->
                val category = categoriesWithAll[index]
                // A category with no name emits no chip but still takes an item slot, so the item
                // count stays categoriesWithAll.size.
                category.categoryName?.let { categoryName ->
                    StyleCategoryChip(
                        text = categoryName,
                        isSelected = screenState.selectedCategoryId == category.id,
                        onClick = StyleItemClickAction(
                            category = category,
                            screenState = screenState,
                            onStateChange = onStateChange
                        )
                    )
                }
            }
        }
    }
}

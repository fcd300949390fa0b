/*
 * Click handler for a small filter item that selects its filter and category ids, refreshes
 * navigation data, then calls onItemClick.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import kotlin.jvm.internal.Ref

internal class SmallFilterItemOnClick(
    private val viewModel: PiksoHomeViewModel,
    private val filterId: Ref.IntRef,
    private val categoryId: Ref.IntRef,
    private val onItemClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            // Both ids are read from their IntRef holders at click time, so later writes to them
            // are picked up.
            selectedFilterItemId.value = filterId.element
            selectedCategoryId.value = categoryId.element
            text2ImgFilterState.value?.let {
                updateNavigationData(it)
            }
        }
        onItemClick()
    }
}

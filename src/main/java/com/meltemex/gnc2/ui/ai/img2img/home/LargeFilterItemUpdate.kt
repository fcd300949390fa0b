/*
 * This callback calls LargeFilterItem again with the same filter, view model, click handler and
 * defaults bitmask, so that composable can be redrawn on its own.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.sysabex.data.network.dto.ai.image2image.FilterCategoryDto

// Restarts LargeFilterItem with the captured arguments when its scope recomposes.
internal class LargeFilterItemUpdate(
    private val filter: FilterCategoryDto,
    private val viewModel: PiksoHomeViewModel,
    private val onItemClick: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The lowest bit of changed is set before updateChangedFlags so the rerun is forced rather
        // than skipped as unchanged.
        LargeFilterItem(filter, viewModel, onItemClick, composer, updateChangedFlags(changed or 1), default)
    }
}

/*
 * Shows the category at a given index as a large filter item. A click opens the limit popup when
 * the limit is exceeded, and otherwise copies navigation data to the shared view model and opens
 * the homepage deeplink.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.sysabex.data.network.dto.ai.image2image.FilterCategoryDto

class CategoryItemContent(
    private val items: List<FilterCategoryDto>,
    private val isLimitExceeded: Boolean,
    private val onShowLimitPopup: () -> Unit,
    private val sharedViewModel: PiksoSharedViewModel,
    private val viewModel: PiksoHomeViewModel,
    private val fragment: Fragment,
) {
    @Composable
    fun Item(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        LargeFilterItem(
            dto = item,
            onClick = {
                if (isLimitExceeded) {
                    // isLimitExceeded is fixed when the instance is built.
                    onShowLimitPopup()
                } else {
                    // This is set before the deeplink is handled, so the shared value is already
                    // current.
                    sharedViewModel.navigationData.value = viewModel.navigationDataState.value
                    Router.handleDeeplink(fragment, Deeplink.PiksoHomepage)
                }
            },
        )
    }
}

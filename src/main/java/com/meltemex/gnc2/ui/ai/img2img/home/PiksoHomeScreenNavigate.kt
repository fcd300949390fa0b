/*
 * Clears the selected filter item and category, then rebuilds navigation data from the loaded
 * filter state. It copies that data into the shared view model and opens the Pikso homepage deep
 * link.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.fragment.app.Fragment

import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router

internal class PiksoHomeScreenNavigate(
    private val viewModel: PiksoHomeViewModel,
    private val sharedViewModel: PiksoSharedViewModel,
    private val fragment: Fragment,
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            selectedFilterItemId.value = null
            selectedCategoryId.value = null
            text2ImgFilterState.value?.let { dto ->
                updateNavigationData(filterResponse = dto)
            }
        }
        // This must follow the rebuild above, or the shared view model would get the earlier
        // navigation data.
        sharedViewModel.navigationData.value = viewModel.navigationDataState.value
        Router.handleDeeplink(fragment, Deeplink.PiksoHomepage)
    }
}

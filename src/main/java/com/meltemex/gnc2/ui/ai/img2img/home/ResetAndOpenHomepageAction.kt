/*
 * A no-argument action that clears both selections, rebuilds the navigation data, copies it to the
 * shared view model and then opens the homepage deeplink.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.fragment.app.Fragment

import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router

internal class ResetAndOpenHomepageAction(
    private val fragment: Fragment,
    private val viewModel: PiksoHomeViewModel,
    private val sharedViewModel: PiksoSharedViewModel,
) : () -> Unit {
    override fun invoke() {
        // Clear the current selection and rebuild navigation data from the loaded filters
        viewModel.selectedFilterItemId.value = null
        viewModel.selectedCategoryId.value = null
        // The selections are cleared first, so the rebuild sees none. A null filter state skips
        // the rebuild and keeps the old data.
        viewModel.text2ImgFilterState.value?.let { viewModel.updateNavigationData(it) }
        // This is read after the rebuild, so it holds the updated value.
        val navigationData = viewModel.navigationDataState.value
        sharedViewModel.navigationData.value = navigationData
        Router.handleDeeplink(fragment, Deeplink.PiksoHomepage)
    }
}

package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.fragment.app.Fragment
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router

// What the cards and style lists of the AI home open.

/** The text-to-image card: the image check, whose success opens the AI chat. */
internal fun openText2ImgScreen(viewModel: PiksoHomeViewModel) = PiksoHomeScreenCheckImage(viewModel).invoke()

/** The photo card: the photo flow with no style chosen beforehand. */
internal fun openImage2ImageScreen(
    fragment: Fragment,
    viewModel: PiksoHomeViewModel,
    sharedViewModel: PiksoSharedViewModel,
) = PiksoHomeScreenNavigate(viewModel, sharedViewModel, fragment).invoke()

/** A style or category: the photo flow with the selection the click has set. */
internal fun openFilterScreen(
    fragment: Fragment,
    viewModel: PiksoHomeViewModel,
    sharedViewModel: PiksoSharedViewModel,
) {
    sharedViewModel.navigationData.value = viewModel.navigationDataState.value
    Router.handleDeeplink(fragment, Deeplink.PiksoHomepage)
}

/*
 * Shows a three-page walkthrough in a single ComposeView. Each page's click callback binds the
 * next page into that same view. When the fragment is destroyed, it saves that the walkthrough was
 * shown and posts an empty result under "requestWalkthrough".
 */
package com.meltemex.gnc2.ui.walkthrough

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.meltemex.gnc2.R
import com.meltemex.gnc2.base.BaseFragment
import com.meltemex.gnc2.databinding.FragmentWalkthroughBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class WalkthroughFragment :
    Hilt_WalkthroughFragment<FragmentWalkthroughBinding>(R.layout.fragment_walkthrough) {

    override fun getScreenName(): String = DeeplinkTypes.WALKTHROUGH.path

    override fun populateUI() {

        // Nesting gives a fixed order: the first page can only lead to the second, and the second
        // only to the third.
        binding?.composeView?.bindCompose {
            WalkthroughFirstPage (onClick = {
                binding?.composeView?.bindCompose {
                    WalkthroughSecondPage (onClick = {
                        binding?.composeView?.bindCompose {
                            WalkthroughThirdPage (this@WalkthroughFragment)
                        }
                    }, this@WalkthroughFragment)
                }
            }, this@WalkthroughFragment)
        }
    }

    override fun onDestroy() {
        // Marks the walkthrough as shown before notifying the caller.
        runBlocking {
            appSettings.didShowWalkthrough(true)
            setFragmentResult("requestWalkthrough", bundleOf())
        }
        super.onDestroy()
    }
}

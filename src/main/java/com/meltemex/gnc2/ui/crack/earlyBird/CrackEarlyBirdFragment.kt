/*
 * Shows the early-bird crack screen by hosting a Compose UI in this fragment's layout. The UI gets
 * the two crack days and the remaining time from the navigation arguments, and the screen reports
 * itself under the name "earlyBird".
 */
package com.meltemex.gnc2.ui.crack.earlyBird

import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.base.BaseFragment
import com.meltemex.gnc2.databinding.FragmentCrackEarlyBirdBinding
import com.sysabex.data.network.dto.crack.CrackDayDto
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrackEarlyBirdFragment :
    BaseFragment<FragmentCrackEarlyBirdBinding>(R.layout.fragment_crack_early_bird) {

    /**
     * Read from the fragment's argument bundle on first access, so it is only valid after the
     * fragment has been given its arguments.
     */
    private val navArgs: CrackEarlyBirdFragmentArgs by navArgs()

    private val earlyBirdScreenName: String = "earlyBird"

    override fun getScreenName(): String {
        return earlyBirdScreenName
    }

    override fun populateUI() {
        // If the binding or its compose view is null, no content is set.
        binding?.composeView?.let { composeView ->
            setComposeContent(composeView) {
                // Either day may be null, because the arguments default to null.
                val crackDayDto = CrackDayDto(navArgs.firstCrackDay, navArgs.secondCrackDay)
                CrackEarlyBird(
                    crackDayDto = crackDayDto,
                    remainingTime = navArgs.remainingTime,
                    view = requireView()
                )
            }
        }
    }
}

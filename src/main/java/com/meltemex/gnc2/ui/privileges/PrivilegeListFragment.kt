/*
 * Hosts the privilege list screen: it reports the privilege list deeplink path as its screen name,
 * and inside launchCoroutineRepeatOnLifecycle collects the view model's state into a
 * StateCollector. That collector then redraws the loader, popup and list views.
 */
package com.meltemex.gnc2.ui.privileges

import androidx.fragment.app.viewModels
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentPrivilegeListBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivilegeListFragment : Hilt_PrivilegeListFragment<FragmentPrivilegeListBinding>(R.layout.fragment_privilege_list) {

    private val viewModel by viewModels<PrivilegeListViewModel>()

    private val path = DeeplinkTypes.PRIVILEGE_LIST.path
    override fun getScreenName(): String = path

    override fun setupViews() {
        launchCoroutineRepeatOnLifecycle {
            viewModel.state.collect(StateCollector(this@PrivilegeListFragment))

        }
    }

}

/*
 * Shows the app settings list by putting the composable screen into the layout's compose view, fed
 * with the view model's list.
 */
package com.meltemex.gnc2.ui.appSettingList

import androidx.fragment.app.viewModels
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentAppSettingListBinding
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppSettingListFragment
    : Hilt_AppSettingListFragment<FragmentAppSettingListBinding>(R.layout.fragment_app_setting_list) {

    // The reported screen name is this settings deeplink path.
    val path = DeeplinkTypes.APP_SETTINGS.path

    override fun getScreenName(): String {
        return path
    }

    val viewModel: AppSettingListViewModel by viewModels<AppSettingListViewModel>()

    override fun setupViews() {
        // Nothing is drawn when the binding or its compose view is null.
        binding?.composeView?.let {
            bindCompose(it) {
                AppSettingListScreen(requireView(), viewModel.appSettingList)
            }
        }
    }
}

/*
 * Shows a settings detail screen rendered with Compose, chosen by the navigation arguments, and
 * handles a deep link that opens the system settings page for this app. On each resume it sets the
 * view model's visibility state from the fine-location permission and a stored string setting. It
 * then collects the visibility flow with AppSettingDetailVisibilityCollector, which covers the
 * screen and restarts the app on true. Screen open and close are tracked with navArgs.type.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentAppSettingDetailBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.ui.gameList.getStringSetting
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppSettingDetailFragment :
    Hilt_AppSettingDetailFragment<FragmentAppSettingDetailBinding>(R.layout.fragment_app_setting_detail) {

    private val viewModel: AppSettingViewModel by viewModels()
    private val navArgs: AppSettingDetailFragmentArgs by navArgs()

    /**
     * If binding or its composeView is null, no content is bound and only the screen tracking
     * runs.
     */
    override fun setupViews() {
        trackScreen(navArgs.type)
        binding?.composeView?.let {
            bindCompose(
                it,
            ) {
                AppSettingDetailScreen(
                    requireView(),
                    navArgs.type,
                    navArgs.title,
                    mainViewModel.themeColors.orEmpty(),
                    appSettings,
                )
            }
        }
    }

    /**
     * Only ExternalAppSettingsAction is handled here and returns true; any other route returns
     * false.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {
        return if (route is Deeplink.ExternalAppSettingsAction) {
            val context = requireContext()

            val i = Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            )
            // The "package" scheme with this app's package name gives a URI of the form
            // package:<name>, which tells the details settings screen which app to show.
            val uri = Uri.fromParts(
                "package",
                context.packageName,
                null
            )
            i.data = uri
            context.startActivity(i)
            true
        } else false
    }

    /**
     * The close event is sent before super.onDestroy().
     */
    override fun onDestroy() {
        analyticsSender.trackScreenCloseEvent(navArgs.type)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        val permissionStatus = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val appKey = getStringSetting("user.agreement.button")
        // Visible only while fine location is not granted and the setting holds "user.agreement.button"
        viewModel.visibilityState.value =
            (PackageManager.PERMISSION_GRANTED != permissionStatus && "user.agreement.button" == appKey)

        // lifecycleScope ties this collection to the fragment's lifecycle, so it is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.visibilityFlow.collect(AppSettingDetailVisibilityCollector(this@AppSettingDetailFragment))
        }

    }
}

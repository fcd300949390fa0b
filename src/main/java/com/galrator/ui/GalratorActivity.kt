/*
 * Hosts the navigation graph for the flow, shows or hides the shared toolbar as destinations
 * change, and tears down app-wide state when destroyed. initUI applies the theme background and
 * gets the NavController from the nav host fragment. Only after that does it register the
 * destination listener, because that listener uses the lateinit controller. onConfigurationChanged
 * keeps the stored night-mode value current, and onDestroy resets ElteTraApp and then calls each
 * registered SDK listener.
 */
package com.galrator.ui

import android.content.res.Configuration
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrator.ElteTraApp
import com.galrator.base.BaseActivity
import com.galrator.customviews.CVToolbar
import com.galrator.utils.design.DesignUtils
import com.eltetra.R
import com.eltetra.databinding.ActivityGalratorBinding

internal class GalratorActivity :
    BaseActivity<ActivityGalratorBinding>(ActivityGalratorBinding::inflate) {

    /**
     * Companion fields are process-wide, so every instance shares them and they outlive this
     * activity.
     */
    companion object {
        var mainCurrentBottomSheet: BottomSheetDialogFragment? = null
        var serverErrorShown = false
    }

    private lateinit var navController: NavController
    private var currentNightMode = 0

    private fun toolbarVisibilityHandle() {
        binding?.let {
            // The listener is added only when binding exists. The branches that change only the
            // cancel text leave the toolbar's own visibility as the previous destination set it.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.splashScreenFragment, R.id.qrScanFragment,
                    R.id.onboardingFragment, R.id.mainPageFragment,
                    R.id.contactSelectFragment, R.id.detailPageFragment,
                    R.id.qrPaymentFragment -> {
                        it.toolbar.visibility = View.GONE
                    }

                    R.id.cardVerificationFragment, R.id.createPasswordFragment, R.id.createGalratorPasswordFragment,
                    R.id.entryPasswordFragment , R.id.validatePhoneNumberFragment-> {
                        it.toolbar.cancelTextView.visibility = View.GONE
                    }

                    R.id.createEmailAndConditionFragment -> {
                        it.toolbar.cancelTextView.visibility = View.VISIBLE
                    }

                    else -> {
                        it.toolbar.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Throws NullPointerException if called while binding is null.
     */
    fun getToolbar(): CVToolbar = binding?.toolbar!!


    override fun initUI() {
        ElteTraApp.template?.let { theme ->
            theme.mainBackgroundColor?.let {
                binding?.constraintLayout?.let { layout ->
                    DesignUtils.setBackgroundColor(layout, it)
                }
            }
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_galrator) as NavHostFragment
        navController = navHostFragment.navController
        toolbarVisibilityHandle()
        // Keeps only the night bits of uiMode, such as UI_MODE_NIGHT_YES, for later comparison.
        currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newDarkMode = newConfig.uiMode
        if (newDarkMode != currentNightMode) {
            currentNightMode = newDarkMode and Configuration.UI_MODE_NIGHT_MASK
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ElteTraApp.reset()
        ElteTraApp.sdkReady = false
        // Each listener is called with no arguments after the SDK is marked not ready, so the
        // callbacks see the reset state.
        for (listener in ElteTraApp.GALRATOR_SDK_LISTENER.listeners) {
            listener()
        }
    }

}

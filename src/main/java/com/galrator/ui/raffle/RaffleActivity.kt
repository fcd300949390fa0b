/*
 * Hosts the raffle navigation graph and changes one shared custom toolbar to suit each
 * destination. initPresenter runs the base setup first and then registers a destination listener.
 * That listener sets the toolbar's visibility, its title and its cancel label for each known
 * screen. Fragments get the toolbar's back and cancel views through the accessors and can finish
 * the activity. Destroying the activity empties the shared ResultCache.
 */
package com.galrator.ui.raffle

import com.galrator.helper.ResultCache

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.galrator.base.BaseActivity
import com.galrator.customviews.CVToolbar
import com.eltetra.R
import com.eltetra.databinding.ActivityRaffleBinding

internal class RaffleActivity : BaseActivity<ActivityRaffleBinding>(
    inflate = ActivityRaffleBinding::inflate,
) {
    /**
     * This field and cvToolbar are assigned only in configureToolbarForNavigation, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private lateinit var cvToolbar: CVToolbar

    override fun initUI() {
    }

    override fun initPresenter() {
        super.initPresenter()
        configureToolbarForNavigation()
    }

    private fun configureToolbarForNavigation() {
        // When binding is null, no listener is registered and both lateinit fields stay unset.
        binding?.let { binding ->
            cvToolbar = binding.CVToolbar
            navController =
                (supportFragmentManager.findFragmentById(R.id.raffleContainerView) as NavHostFragment).navController
            // NavController also calls a newly added listener for the current destination, if
            // there is one, so the first screen gets its toolbar setup.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.raffleHomeListFragment) {
                    cvToolbar.visibility = View.VISIBLE
                    cvToolbar.titleTextView.text = getString(R.string.cekilis_harikasi)
                    cvToolbar.cancelTextView.visibility = View.GONE
                } else if (destination.id == R.id.raffleDetailFragment) {
                    cvToolbar.visibility = View.VISIBLE
                    cvToolbar.titleTextView.text = getString(R.string.sansli_cekilis)
                    cvToolbar.cancelTextView.visibility = View.GONE
                } else if (destination.id == R.id.rafflePaymentResultFragment) {
                    // The payment result screen hides the whole toolbar, and the next screen makes
                    // it visible again in its own branch.
                    cvToolbar.visibility = View.GONE
                } else if (destination.id == R.id.rafflePaymentConfirmationFragment) {
                    cvToolbar.visibility = View.VISIBLE
                    cvToolbar.cancelTextView.visibility = View.VISIBLE
                    cvToolbar.titleTextView.text = getString(R.string.sansli_cekilis)
                    // Only the confirmation screen shows the cancel label, and every other listed
                    // screen hides it.
                    cvToolbar.cancelTextView.text = getString(R.string.iptal)
                }
            }
        }
    }

    fun backButton(): AppCompatImageView? {
        return binding?.CVToolbar?.backButton
    }

    fun cancelButton(): TextView? {
        return binding?.CVToolbar?.cancelTextView
    }

    fun closeActivity() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown, so cached results do not outlive this activity.
        ResultCache.cache.clear()
    }
}

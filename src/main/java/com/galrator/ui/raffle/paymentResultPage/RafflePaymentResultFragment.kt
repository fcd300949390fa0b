/*
 * Shows the success screen after the user joins a raffle. It builds the title from the navigation
 * arguments and picks a longer message when the payment timed out. initUI fills in the texts
 * first. It then wires the payment button and the system back press to the same exit: navigate to
 * the raffle home list and clear the shared ResultCache.cache.
 */
package com.galrator.ui.raffle.paymentResultPage

import com.galrator.utils.setDebouncedClickListener

import com.galrator.helper.ResultCache

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galrator.base.BaseFragment
import com.galrator.ui.raffle.RaffleActivity
import com.galrator.ui.raffle.RaffleViewModel
import com.eltetra.databinding.RafflePaymentResultBinding

class RafflePaymentResultFragment :
    BaseFragment<RafflePaymentResultBinding, RaffleViewModel>(RafflePaymentResultBinding::inflate) {

    override val viewModel: RaffleViewModel by viewModels()
    private val navArgs: RafflePaymentResultFragmentArgs by navArgs()

    companion object {
        // The two description constants start with a space because they are appended directly
        // after the raffle title. The time-out variant adds a second sentence to the same text.
        private const val RESULT_TITLE_TEXT = "İşlem Başarılı"
        private const val RESULT_INFO_TEXT = "Daha çok katıl kazanma şansını artır"
        private const val RESULT_DESCRIPTION_TEXT = " Çekilişine 1 bilet alarak katıldınız."
        private const val RESULT_DESCRIPTION_TIME_OUT_TEXT = " Çekilişine 1 bilet alarak katıldınız. İşleminiz sıraya alınmıştır, işleminiz tamamlandığında biletlerim sayfasından ulaşabilirsiniz."
    }

    @SuppressLint("SuspiciousIndentation")
    private fun goHomePage() {
        // The cast throws if the fragment is hosted by any activity other than RaffleActivity.
        val raffleActivity = activity as RaffleActivity
        // If the binding is null, no click listener is set, but the back-press callback below is
        // still registered.
        binding?.let { binding ->
        val paymentButton = binding.paymentButton
                paymentButton.setDebouncedClickListener {
                        binding.rootLayout.visibility= View.INVISIBLE
                        findNavController().navigate(RafflePaymentResultFragmentDirections.actionRafflePaymentResultFragmentToRaffleHomeListFragment())
                        ResultCache.cache.clear()
                    }
        }

        // The callback is registered with this fragment as lifecycle owner and is enabled from the
        // start. While the fragment is active, a back press therefore always navigates home
        // instead of popping the stack. Unlike the button, this path is not debounced and does not
        // hide rootLayout.
        raffleActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(RafflePaymentResultFragmentDirections.actionRafflePaymentResultFragmentToRaffleHomeListFragment())
                ResultCache.cache.clear()
            }
        })
    }

    /**
     * Kullanıcı çekilişe başvurduktan sonra gösterilecek olan ekranın initialize edildiği nokta.
     */
    private fun setupRaffleSuccessUI() {
        binding?.let { binding ->
        binding.footerText.text = RESULT_TITLE_TEXT
        binding.messageText.text = RESULT_INFO_TEXT
            // For example, a title "Spring Draw" with isTimeOutError false yields "Spring Draw"
            // followed directly by RESULT_DESCRIPTION_TEXT.
            if (navArgs.isTimeOutError) {
                binding.titleText.text = navArgs.raffleTitle + RESULT_DESCRIPTION_TIME_OUT_TEXT
            } else {
                binding.titleText.text = navArgs.raffleTitle + RESULT_DESCRIPTION_TEXT
            }
        }
    }

    override fun initUI(view: View) {
        setupRaffleSuccessUI()
        goHomePage()
    }
}

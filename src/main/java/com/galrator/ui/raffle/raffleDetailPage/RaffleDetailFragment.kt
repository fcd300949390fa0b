/*
 * Shows one raffle received through navigation arguments and guards its purchase button behind an
 * account check. initUI sizes the banner, fills in the title, price and HTML description, styles
 * the button from the raffle state, wires the purchase click and installs back handling. A
 * purchase click asks the view model for the account, and userAccountStatusHandle then does one of
 * three things: it navigates to payment confirmation with the external id and the same raffle, it
 * shows an age notice, or it opens the Mernis sheet. Every UI step reads binding nullably, so a
 * step is skipped when the view is gone.
 */
package com.galrator.ui.raffle.raffleDetailPage

import com.galrator.utils.loadImage

import androidx.core.text.HtmlCompat

import com.galrator.utils.formatAmount

import com.galrator.utils.buildGradientDrawable

import com.galrator.utils.setDebouncedClickListener

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galrator.base.BaseFragment
import com.galrator.remote.model.GetAccountResponse
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.ui.dialog.errorInfoBottomSheet.UserErrorInfoBottomSheet
import com.galrator.ui.raffle.RaffleActivity
import com.galrator.ui.raffle.RaffleViewModel
import com.galrator.ui.raffle.mernis.MernisBottomSheet
import com.eltetra.R
import com.eltetra.databinding.FragmentRaffleDetailBinding

class RaffleDetailFragment : BaseFragment<
FragmentRaffleDetailBinding,
RaffleViewModel
>(
  FragmentRaffleDetailBinding::inflate) {

  // eligibleListResponse may be null. Every read below uses safe calls, so a missing raffle leaves
  // the title empty and the button in the available style.
  private val navArgs: RaffleDetailFragmentArgs by navArgs()

  // This is assigned only in the unverified branch of userAccountStatusHandle, and each unverified
  // response replaces it with a new sheet. Reading it before that throws.
  private lateinit var mernisBottomSheet: MernisBottomSheet

  override fun initUI(view: View) {
    setRaffleUI()
    purchaseButtonNavigateHandle()
    goHomePage()
  }

  override fun initPresenter() {}

  override val viewModel: RaffleViewModel by viewModels()

  // The button stays visible but is disabled, so its click listener never fires. The text color
  // step is skipped when setColorCompat returns null.
  private fun configureForSoldOutState() {
    binding?.let {
      it.actionButton.visibility = View.VISIBLE
      it.actionButton.isEnabled = false
      ViewCompat.setBackground(
        it.actionButton,
        buildGradientDrawable(
          buttonBackgroundColorSoldOut, null, null,
          buttonRadius, it.root.context)
      )
      setColorCompat(R.color.grey_600)?.let { color ->
        it.actionButton.setTextColor(color)
      }
    }
  }

  // This mirrors the sold-out style, but the button is enabled, has white text, and passes #4CC8D9
  // where the sold-out style passes null.
  private fun configureForAvailableState() {
    binding?.let {
      it.actionButton.isEnabled = true
      it.actionButton.visibility = View.VISIBLE
      ViewCompat.setBackground(
        it.actionButton,
        buildGradientDrawable(
          buttonBackgroundColorAvailable, null, "#4CC8D9",
          buttonRadius, it.root.context)
      )
      setColorCompat(R.color.white)?.let { color ->
        it.actionButton.setTextColor(color)
      }
    }
  }

  private fun navigateBack() {
    findNavController().popBackStack()
  }

  // Both the activity's back button and the system back key pop this fragment. The cast throws if
  // the host is not RaffleActivity. The callback is tied to this fragment's lifecycle.
  @SuppressLint("SuspiciousIndentation")
  private fun goHomePage(){
     val raffleActivity = (activity as RaffleActivity)
     val backButton = raffleActivity.backButton()
     // backButton() may return null. In that case only the system back callback is installed.
     backButton?.setDebouncedClickListener {
       navigateBack()
     }
     raffleActivity.onBackPressedDispatcher.addCallback(this,
     object : OnBackPressedCallback(true){
       override fun handleOnBackPressed() {
         findNavController().popBackStack()
       }
     }
     )
  }

  // The listener is set in both states, but a sold-out raffle has a disabled button, so only an
  // available raffle reaches requestAccount.
  private fun purchaseButtonNavigateHandle() {
    binding?.actionButton?.let {
      it.setDebouncedClickListener(::requestAccount)
    }
  }

  private fun requestAccount() {
    viewModel.getAccount(::handleAccountResponse)
  }

  //Kullanıcı Mernis kontrolünü geçtiyse 18 Yaş Kontrolü yapılır. 18 yaşından küçük kullanıcılara uyarı ekranı verilir.
  //Hem Mernis, hem 18 yaş kontrolünü geçen kullanıcılara "raffle_payment_confirmation_fragment" sayfası
  //navigate edilir ve response olarak kullanıcıya ait externalID bilgisi gönderilir.
  private fun handleAccountResponse(accountResponse: GetAccountResponse) {
    userAccountStatusHandle(accountResponse)
  }

  // The branches test isVerified and the nullable userAdult. For example, a verified account with
  // a null userAdult matches no branch, so the click has no visible effect. An unverified account
  // opens the Mernis sheet whatever its age value.
  private fun userAccountStatusHandle(accountResponse: GetAccountResponse) {
    when {
      accountResponse.isVerified && accountResponse.userAdult == true -> {
        val externalId = accountResponse.externalId
        // A null externalId leaves directions null, so a verified adult without an external id
        // stays on this screen.
        val directions = externalId?.let {
          RaffleDetailFragmentDirections.actionRaffleDetailFragmentToRafflePaymentConfirmationFragment(
            it,
            navArgs.eligibleListResponse
          )
        }
        directions?.let {
          findNavController().navigate(it)
        }
      }

      accountResponse.isVerified && accountResponse.userAdult == false -> {
        val userErrorInfoModel = UserErrorInfoModel(errorTitle = ERROR_TITLE_TEXT, errorDescription = ERROR_DESCRIPTION_TEXT, firstButtonText = ERROR_BUTTON_TEXT, errorImage = R.drawable.user_information_image)
        val userInfo = UserErrorInfoBottomSheet(userErrorInfoModel, null)
        userInfo.show(childFragmentManager, userInfo.tag)
      }

      !accountResponse.isVerified -> {
        // The sheet is built from the response's account id, first name and last name.
        mernisBottomSheet = MernisBottomSheet(
          requireContext(),
          accountResponse.accountId,
          accountResponse.firstName,
          accountResponse.lastName,
          null
        )
        mernisBottomSheet.show(childFragmentManager, mernisBottomSheet.tag)
      }
    }
  }

  // This resolves a color resource to an int. It returns null when the binding or its root context
  // is gone.
  private fun setColorCompat(colorResId: Int): Int? {
    return binding?.root?.context?.let { context ->
      ContextCompat.getColor(context, colorResId)
    }
  }

  private fun setRaffleUI() {
    binding?.let { raffle ->
      // Image spans the screen width and keeps the banner aspect ratio
      val layoutParams = raffle.image.layoutParams!!
      layoutParams.width = raffle.root.context.resources.displayMetrics.widthPixels
      // Float division is used here. For example, a 1080-pixel-wide screen gives 1080 / 651 * 350
      // ≈ 580.6, which is truncated to 580.
      layoutParams.height = (layoutParams.width / imageAspectWidth * imageAspectHeight).toInt()

      val data = navArgs.eligibleListResponse
      // Only the exact string SOLD_OUT selects the sold-out style. Any other state, or null data,
      // gets the available style.
      if (data?.state == "SOLD_OUT") {
        configureForSoldOutState()
      } else {
        configureForAvailableState()
      }

      // Only the first image is used. The default drawable is passed as the fallback for an empty
      // list or a null url.
      raffle.image.loadImage(raffle.root.context, data?.eligibleRaffleImages?.firstOrNull()?.imageUrl, R.drawable.galrator_default_image_radius)

      raffle.title.text = data?.title
      raffle.description.text = CURRENCY + data?.price?.let { it.formatAmount() }
      // This is skipped when the description is null, so the details view keeps its layout text.
      data?.description?.let { description-> spannableStringSetup(description=description)}
    }
  }

  private fun spannableStringSetup(description: String) {
    // From API 24 on, HtmlCompat is used in legacy mode, which separates block elements with blank
    // lines. Older devices fall back to the one-argument Html.fromHtml.
    val spannedString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
          } else {
            Html.fromHtml(description)
          }
    binding?.let {
      it.details.setTextInternal(spannedString)
      // This lets the details view scroll long text within its own bounds.
      it.details.movementMethod = ScrollingMovementMethod()
    }
  }


  // The aspect constants set the banner ratio to 651:350, the color strings go to
  // buildGradientDrawable, and the Turkish texts fill the under-18 notice.
  companion object {
    private const val imageAspectWidth = 651.0f
    private const val imageAspectHeight = 350.0f
    private const val CURRENCY = "₺"
    private const val buttonBackgroundColorSoldOut = "#DADDE0"
    private const val buttonBackgroundColorAvailable = "#033E8C"
    private const val buttonRadius = 56.0f
    private const val ERROR_TITLE_TEXT = "Bilgilendirme"
    private const val ERROR_DESCRIPTION_TEXT = "Yalnızca 18 yaşından büyük kullanıcılar faydalanabilir."
    private const val ERROR_BUTTON_TEXT = "Anladım"
  }

}

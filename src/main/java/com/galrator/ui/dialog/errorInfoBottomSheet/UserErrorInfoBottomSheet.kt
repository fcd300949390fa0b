/*
 * Shows an error bottom sheet whose title, description, image and button labels come from a
 * UserErrorInfoModel, given to the constructor or restored from saved state in onCreate. initUI
 * styles the texts, enables the first button, fills the views, wires the first button and passes a
 * flag-driven handler to initializeBottomSheetBehavior. Both button handlers and that handler
 * branch on the model's flags and either report to the callback, dismiss, or clear
 * GalratorActivity.serverErrorShown and navigate. Navigation pops the back stack, then opens the
 * detail or main page according to ElteTraApp.showDetailPage.
 */
package com.galrator.ui.dialog.errorInfoBottomSheet

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.ElteTraApp

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galrator.base.BaseBottomSheetDialogFragment
import com.galrator.extensions.openApp
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.ui.GalratorActivity
import com.galrator.ui.login.LoginStepViewModel
import com.eltetra.R
import com.eltetra.databinding.ErrorInfoBottomSheetLayoutBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Both parameters default to null. Only the model is written to the saved-state bundle; the
 * callback is not.
 */
class UserErrorInfoBottomSheet(
    dataModel: UserErrorInfoModel? = null,
    private var callback: BottomSheetCallbacks? = null,
) : BaseBottomSheetDialogFragment<ErrorInfoBottomSheetLayoutBinding, LoginStepViewModel>(ErrorInfoBottomSheetLayoutBinding::inflate) {

    override val viewModel: LoginStepViewModel by viewModels()
    /**
     * Kept as a var so onCreate can replace it with the copy saved in the bundle.
     */
    private var userErrorInfoModel: UserErrorInfoModel? = dataModel
    override fun initUI(view: View) {
        binding?.let {
            it.errorTitle.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 21f, null)
            it.errorDescription.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 20f, null)
        }
        configureForAvailableState()
        setupUI()
        errorButtonStateHandler()
        // Flags are checked top to bottom and the first true one wins, so a model with both
        // serverErrorState and isDismissBottomSheet takes the server-error path. A null model
        // falls through to the retry callback.
        initializeBottomSheetBehavior {
            when {
                userErrorInfoModel?.serverErrorState == true -> {
                    GalratorActivity.serverErrorShown = false
                    navigateHandle()
                    dismiss()
                }
                userErrorInfoModel?.isDeeplinkClick == true -> {
                    GalratorActivity.serverErrorShown = false
                    navigateHandle()
                    dismiss()
                }
                userErrorInfoModel?.isDismissBottomSheet == true -> {
                    dismiss()
                }
                // Unlike the branches above, this one and the else branch leave dismissing to the
                // callback.
                userErrorInfoModel?.shouldTriggerUserCancelledCallback == true -> {
                    callback?.onDismissOnUserChoice()
                }
                else -> {
                    callback?.onUserErrorInfoRetryButtonCallBack()
                }
            }
        }

    }
    override fun initListener() {

    }

        private fun configureForAvailableState() {
            binding?.let { binding ->
                binding.firstButton.isEnabled = true
                binding.firstButton.isVisible = true
                setColorCompat(R.color.white)?.let {
                    binding.firstButton.setTextColor(it)
                }
            }
        }
    private fun errorButtonStateHandler(){
        binding?.firstButton?.setDebouncedClickListener {
            when {
                // The deeplink branch opens the other app and leaves the sheet showing.
                userErrorInfoModel?.isDeeplinkClick == true -> {
                    requireActivity().openApp(ElteTraApp.GALRATOR_APP, "com.sysabex.galrator")
                }
                userErrorInfoModel?.serverErrorState==true -> {
                    GalratorActivity.serverErrorShown = false
                    // Clearing showDetailPage before navigateHandle means this path always ends on
                    // the main page.
                    ElteTraApp.showDetailPage = false
                    navigateHandle()
                    dismiss()
                }
                else -> {
                    // The sheet is dismissed first, then both retry callbacks fire in this order.
                    dismiss()
                    callback?.onUserErrorInfoRetryButtonCallBack()
                    callback?.onUserErrorInfoRetryButtonCallBackWithoutDismiss()
                }
            }
        }
    }

    private fun navigateHandle() {
        // The current destination is popped before the global action runs, so the new page
        // replaces the one under the sheet.
        findNavController().popBackStack()
        if(ElteTraApp.showDetailPage){
            findNavController().navigate(R.id.global_action_detail_page)
        }
        else{
            findNavController().navigate(R.id.global_action_main_page)
        }
    }

    // Puts the reclaim time (HH.mm) in place of the "[X]" placeholder of the text
    private fun reclaimDateExt(reclaimDate: String?, displayText: String?): String {
        // The text is parsed as yyyyMMddHHmmss, and only its hour and minute are kept; a stamp
        // ending in 143000 gives 14:30, and then 14.30 after the replace below.
        val reclaimTime = reclaimDate?.let {
            val date: Date? = SimpleDateFormat("yyyyMMddHHmmss").parse(it)
            SimpleDateFormat("HH:mm", Locale("tr", "TR")).format(date).toString()
        }
        // Only the parts before and after the first "[X]" are kept. For example, "Try at [X]
        // again" becomes "Try at 14.30 again", and any leftover square brackets are stripped.
        val parts = displayText?.split("[X]")
        return "${parts?.firstOrNull()}${reclaimTime?.replace(":", ".")}${parts?.getOrElse(1) { "" }}"
            .replace("[", "")
            .replace("]", "")
    }

    private fun setColorCompat(colorId: Int): Int? {
        return binding?.root?.context?.let { ContextCompat.getColor(it, colorId) }
    }

    private fun setupUI() {
        binding?.let { binding ->
            binding.errorTitle.text = userErrorInfoModel?.errorTitle
            // The time substitution runs only when reclaimText is non-empty; otherwise the
            // description is shown as given.
            binding.errorDescription.text = if ((userErrorInfoModel?.reclaimText?.length ?: 0) > 0)
                reclaimDateExt(userErrorInfoModel?.reclaimText, userErrorInfoModel?.errorDescription)
            else userErrorInfoModel?.errorDescription

            binding.errorImage.setImageDrawable(
                userErrorInfoModel?.errorImage?.let { imageRes ->
                    ContextCompat.getDrawable(requireContext(), imageRes)
                }
            )

            binding.firstButton.text = userErrorInfoModel?.firstButtonText
            binding.secondButton.apply {
                text = userErrorInfoModel?.secondButtonText
                // The second button is hidden when its text is null or blank. Its click reports to
                // the callback before dismissing.
                isVisible = userErrorInfoModel?.secondButtonText.isNullOrBlank().not()

                setDebouncedClickListener {
                    callback?.onSecondButtonClick()
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The key matches the one written in onSaveInstanceState; as? gives null when the
            // entry is absent or of another type.
            userErrorInfoModel = it.getSerializable(UserErrorInfoModel::class.simpleName) as? UserErrorInfoModel
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(UserErrorInfoModel::class.simpleName, userErrorInfoModel)
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the corner radius is applied again each time the sheet becomes
        // visible.
        bottomSheetBackgroundCornerRadius()
    }

}

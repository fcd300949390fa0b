/*
 * Fills the fields from the constructor arguments, and from the account detail when an account id
 * is given. Loads the profession list into a RecyclerView that a pick hides and the profession
 * field's focus shows again. The verify button builds an UpdateCustomerRequest only after
 * isValidTckn accepts the identity number. The two LiveData observers on RaffleViewModel close the
 * sheet and pass the outcome to callBackListener. selectedProfession is the one piece of state
 * shared between the list and the request.
 */
package com.galrator.ui.raffle.mernis

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltetra.databinding.MernisBottomSheetLayoutBinding
import com.galrator.ElteTraApp
import com.galrator.base.BaseBottomSheetDialogFragment
import com.galrator.helper.BottomSheetCallbacks
import com.galrator.remote.model.raffle.ProfessionResponse
import com.galrator.remote.model.raffle.UpdateCustomerRequest
import com.galrator.ui.raffle.RaffleViewModel
import com.galrator.utils.DatePickerHelper
import com.galrator.utils.createRequestHeader
import com.galrator.utils.isValidTckn
import com.galrator.utils.setDebouncedClickListener

/**
 * MERNIS identity update: the user confirms name, birth date and identity number and picks a
 * profession; cmmUpdateCustomer then checks them against the registry. A verified update calls
 * onMernisSuccessDismissDialog, a failure onMernisErrorDismissDialog with the server's text.
 *
 * Views of mernis_bottom_sheet_layout by binding field: dayEdittext first name,
 * gsmTextInputEditText last name, birthDate birth date, documentNoEdittext identity number,
 * monthEdittext profession, personelRecyclerView profession list, verifyButton update.
 */
class MernisBottomSheet(
    private val hostContext: Context? = null,
    private val accountId: String? = null,
    private val firstNameText: String? = null,
    private val lastNameText: String? = null,
    private val callBackListener: BottomSheetCallbacks? = null
) : BaseBottomSheetDialogFragment<MernisBottomSheetLayoutBinding, RaffleViewModel>(
    MernisBottomSheetLayoutBinding::inflate
) {
    /**
     * viewModels() scopes this RaffleViewModel to the sheet, so the updateCustomer and
     * mernisErrorState values observed here belong to this sheet alone.
     */
    override val viewModel: RaffleViewModel by viewModels()

    /**
     * Set only by a tap in the profession list and null until then; a null pick is still sent, as
     * a null professionId.
     */
    private var selectedProfession: ProfessionResponse.Profession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore), the sheet has none of
        // its caller's values: it closes, and the caller shows a new one when it is needed.
        if (savedInstanceState != null) dismiss()
    }

    override fun initUI(view: View) {
        binding?.run {
            mernisTitle.text = ElteTraApp.getLocalizedText("galrator_sdk_raffle_mernis_bottom_sheet_title")
            title.text = ElteTraApp.getLocalizedText("galrator_sdk_raffle_mernis_bottom_sheet_description")
            verifyButton.text = ElteTraApp.getLocalizedText("galrator_sdk_raffle_mernis_bottom_sheet_button")
            dayEdittext.setText(firstNameText)
            gsmTextInputEditText.setText(lastNameText)
            birthDate.setHint("yyyy-MM-dd")
            personelRecyclerView.layoutManager = LinearLayoutManager(hostContext)
        }
        // Without an account id, the identity number and birth date stay empty. With one, the
        // detail's values replace whatever was typed into those two fields when the answer
        // arrives.
        accountId?.let { id ->
            viewModel.getAccountDetail(id) { detail ->
                binding?.documentNoEdittext?.setText(detail.tckn)
                binding?.birthDate?.setText(detail.dateOfBirth)
            }
        }
        // A null professionList is shown as an empty list rather than failing.
        viewModel.getProfessionList { response -> showProfessions(response.professionList.orEmpty()) }
        viewModel.updateCustomer.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // The sheet is dismissed before the listener hears of the success, so the listener
                // acts while the sheet is already closing.
                dismiss()
                callBackListener?.onMernisSuccessDismissDialog()
            }
        }
        // Every error emission closes the sheet; a null text reaches the listener as an empty
        // string.
        viewModel.mernisErrorState.observe(viewLifecycleOwner) { text ->
            dismiss()
            callBackListener?.onMernisErrorDismissDialog(text.orEmpty())
        }
    }

    private fun showProfessions(professions: List<ProfessionResponse.Profession>) {
        // Each call replaces the whole adapter with a new one over the given list.
        val adapter = MernisProfessionAdapter(professions)
        // A pick remembers the profession, writes its title into the profession field and hides
        // the list; focusing that field again reopens the list.
        adapter.onClickUIItem = { profession ->
            selectedProfession = profession
            binding?.monthEdittext?.setText(profession.title)
            binding?.personelRecyclerView?.isVisible = false
        }
        binding?.personelRecyclerView?.adapter = adapter
    }

    override fun initListener() {
        binding?.run {
            // Gaining focus shows the list, and only a pick hides it again.
            monthEdittext.getEditext().setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) personelRecyclerView.isVisible = true
            }
            // Each time the field gains focus, a new date picker opens; the chosen date is written
            // exactly as DatePickerHelper passes it.
            birthDate.getEditext().setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    DatePickerHelper(requireContext()).apply {
                        onDateSelected = { date -> birthDate.setText(date) }
                        dialog.show()
                    }
                }
            }
            verifyButton.setDebouncedClickListener {
                val identityNo = documentNoEdittext.getText()
                // Only the identity number is checked here: a bad one marks the field and sends
                // nothing, while the names, birth date and profession go out as they are.
                if (!isValidTckn(identityNo)) {
                    documentNoEdittext.setError("Geçerli bir T.C. kimlik numarası gir.")
                    return@setDebouncedClickListener
                }
                // The answer comes back through updateCustomer or mernisErrorState, which initUI
                // observes.
                viewModel.setUpdateCustomer(
                    UpdateCustomerRequest(
                        requestHeader = createRequestHeader(),
                        identityNo = identityNo,
                        firstName = dayEdittext.getText(),
                        lastName = gsmTextInputEditText.getText(),
                        birthDate = birthDate.getText(),
                        professionId = selectedProfession?.id
                    )
                )
            }
        }
    }
}

/*
 * Lets the user pick a device contact as the recipient of a money transfer. initUI builds the
 * ItemListAdapter and styles the toolbar, step indicator and fonts from ElteTraApp.template.
 * initListener loads contacts into arrayList and the adapter when READ_CONTACTS is held, or
 * requests the permission, and wires up search, item click, back and cancel. arrayList keeps the
 * full loaded list that filter searches, while the adapter's items hold only what is shown. A
 * picked contact goes either to ChoosePhoneDialogFragment or, with one number, to
 * openDetailSendMoney after urlRefState is set to UPLOAD_MONEY_CONTACT.
 */
package com.galrator.ui.sendmoney

import com.galrator.extensions.normalizePhone

import com.galrator.utils.setDebouncedClickListener

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.helper.BottomSheetCallbacks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galrator.ElteTraApp
import com.galrator.base.BaseFragment
import com.galrator.extensions.ContactGroup
import com.galrator.extensions.addAfterTextChangedListener
import com.galrator.extensions.loadContactGroups
import com.galrator.helper.ItemListAdapter
import com.galrator.remote.model.UrlRefState
import com.galrator.ui.GalratorActivity
import com.galrator.ui.dialog.ChoosePhoneDialogFragment
import com.galrator.ui.qrscan.QrScanFragment
import com.galrator.utils.design.DesignUtils
import com.eltetra.R
import com.eltetra.databinding.ActivityContactSelectBinding
import java.util.Locale

/**
 * Contact picker step of the send-money flow. It lists device contacts once READ_CONTACTS is
 * granted, filters them by name or phone, and passes the chosen number to the detail page. Most
 * BottomSheetCallbacks hooks are empty here.
 */
@OptIn(ExperimentalStdlibApi::class)
class ContactSelectFragment : BaseFragment<ActivityContactSelectBinding, ContactSelectFragmentViewModel>(
    ActivityContactSelectBinding::inflate
), QrScanFragment.IQrScanCallBack, BottomSheetCallbacks {
    override val viewModel: ContactSelectFragmentViewModel by viewModels()
    /**
     * Unfiltered contact list. filter always searches this list, never the adapter items, so
     * narrowing a query never loses contacts that a wider query would show.
     */
    private val arrayList = ArrayList<ContactGroup>()
    private var bottomSheetCallback: BottomSheetCallbacks? = null
    /**
     * Set when the user leaves for the system settings screen. onResume uses it to reload contacts
     * once the permission has been granted there.
     */
    private var openSettings = false


    /**
     * listenerItem and openContact read genericAdapter, so they only take effect once initUI has
     * assigned it.
     */
    override fun initListener() {
        openContact()
        listenerItem()
        searchViewListener()
        backButtonHandle()
        binding?.apply {
            toolbar.titleTextView.text = getText(R.string.para_gonder)
            toolbar.cancelTextView.setDebouncedClickListener {
                cancelButtonHandle()
            }
            toolbar.backButton.setDebouncedClickListener {
                // The toolbar back button uses the global detail-page action, while system back
                // (backButtonHandle) navigates to detailPageFragment. Both reset urlRefState to
                // LOGIN.
                ElteTraApp.urlRefState = UrlRefState.LOGIN
                findNavController().navigate(R.id.global_action_detail_page)
            }
            tvSettigs.setDebouncedClickListener {
                // Opens the general Settings screen rather than this app's page. The flag lets
                // onResume pick up a permission granted there.
                openSettings = true
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }

    override fun initUI(view: View) {

        // The header is styled only when both the template and its header exist. The icon colour
        // falls back to textColor, and then to an empty string when both are null.
        val response = ElteTraApp.template
        if (response != null) {
            val headerConfig = response.header

            if (headerConfig != null) {
                binding?.toolbar?.updateToolbar(
                    headerConfig.backgroundColor,
                    null,
                    headerConfig.iconColor ?: headerConfig.textColor.orEmpty()
                )
            }
        }

        stepConfigTemplate()
        setupFonts()
        bottomSheetCallback = this
        // A new adapter is built each time the view is created, because onDestroyView drops the
        // previous one.
        genericAdapter = ItemListAdapter(R.layout.row_user_contact)
        binding?.recyclerView?.adapter = genericAdapter
    }

    /**
     * Each colour is applied only when its template value is non-null, so views keep their layout
     * defaults otherwise. textView and textView3 share passiveLabelTextColor. view2, view3 and
     * condicator all take the inactiveStep background, while viewImage gets the activeStep
     * background through applyColor.
     */
    private fun stepConfigTemplate() {
        binding?.apply {
            val template = ElteTraApp.template
            if (template != null) {
                val stepConfig = template.stepConfig

                if (stepConfig != null) {
                    if (stepConfig.activeLabelTextColor != null) {
                        DesignUtils.applyColor(
                            textView4,
                            stepConfig.activeLabelTextColor
                        )
                    }
                    if (stepConfig.activeStep != null) {
                        if (stepConfig.activeStep.textColor != null) {
                            DesignUtils.applyColor(textView2, stepConfig.activeStep.textColor)
                        }
                    }
                    if (stepConfig.passiveLabelTextColor != null) {
                        DesignUtils.applyColor(textView, stepConfig.passiveLabelTextColor)
                    }
                    if (stepConfig.passiveLabelTextColor != null) {
                        DesignUtils.applyColor(textView3, stepConfig.passiveLabelTextColor)
                    }

                    if (stepConfig.activeStep != null) {
                        if (stepConfig.activeStep.backgroundColor != null) {
                            DesignUtils.applyColor(viewImage, stepConfig.activeStep.backgroundColor)
                        }
                    }

                    if (stepConfig.inactiveStep != null) {
                        if (stepConfig.inactiveStep.backgroundColor != null) {
                            DesignUtils.applyBackground(
                                view2, stepConfig.inactiveStep.backgroundColor
                            )
                        }
                    }
                    if (stepConfig.inactiveStep != null) {
                        if (stepConfig.inactiveStep.backgroundColor != null) {
                            DesignUtils.applyBackground(
                                view3, stepConfig.inactiveStep.backgroundColor
                            )
                        }
                    }
                    if (stepConfig.inactiveStep != null) {
                        if (stepConfig.inactiveStep.backgroundColor != null) {
                            DesignUtils.applyBackground(
                                condicator, stepConfig.inactiveStep.backgroundColor
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setupFonts() {
        binding?.apply {
            textView4.applyFontStyle(AppFont.MEDIUM_STYLE, 11f, 20f, null)
            textView.applyFontStyle(AppFont.MEDIUM_STYLE, 11f, 20f, null)
            textView3.applyFontStyle(AppFont.MEDIUM_STYLE, 11f, 20f, null)
            textView2.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 20f, null)
            searchView.applyFontStyle(AppFont.REGULAR_STYLE, 11f, 20f, null)
            viewSelect.applyFontStyle(AppFont.REGULAR_STYLE, 11f, 20f, null)
            tvNotFoundUser.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 20f, null)
            textView8.applyFontStyle(AppFont.MEDIUM_STYLE, 18f, 20f, null)
            textView9.applyFontStyle(AppFont.REGULAR_STYLE, 14f, 20f, null)
        }
    }

    /**
     * urlRefState is set to UPLOAD_MONEY_QR before the scanned text is passed on, so the detail
     * flow sees a QR origin rather than a contact origin.
     */
    override fun qrResult(resultText: String) {
        ElteTraApp.urlRefState = UrlRefState.UPLOAD_MONEY_QR
        openQRDetailSendMoney(resultText)
    }

    private fun searchViewListener() {
        binding?.apply {
            // Runs after every edit. An empty field restores the full list, and any other text is
            // matched through filter.
            searchView.addAfterTextChangedListener { editable ->
                if (editable.isNullOrEmpty()) {
                    // An empty query shows the full contact list again
                    if (hasPermission()) {
                        recyclerView.visibility = View.VISIBLE
                        tvNotFoundUser.visibility = View.GONE
                        genericAdapter?.let { adapter ->
                            val contacts = requireActivity().loadContactGroups()
                            adapter.items.clear()
                            adapter.items.addAll(contacts)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    editable.toString().normalizePhone()
                } else {
                    filter(editable.toString())
                }
            }
        }

    }

    /**
     * Registering with this fragment as owner removes the callback when its lifecycle ends. Back
     * always navigates to detailPageFragment instead of popping the stack. The cast throws if the
     * host is not a GalratorActivity.
     */
    private fun backButtonHandle() {
        (activity as GalratorActivity).onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                ElteTraApp.urlRefState = UrlRefState.LOGIN
                findNavController().navigate(R.id.detailPageFragment)
            }
        })
    }

    /**
     * Matches by case-insensitive substring on either the name or the number with all whitespace
     * removed. Locale.ROOT keeps the lowercasing independent of the device language. Example: for
     * a contact numbered "0532 111 22 33", the query "532111" matches "05321112233". The query
     * "532 111" does not match by number, because only the contact side is stripped of spaces.
     */
    private fun filter(text: String) {
        val filteredContacts = ArrayList<ContactGroup>()
        for (contact in arrayList) {
            val matchesName = contact.name.lowercase(Locale.ROOT)
                .contains(text.lowercase(Locale.ROOT))
            val normalizedPhone = contact.number.replace("\\s+".toRegex(), "")
                .lowercase(Locale.ROOT)
            val matchesPhone = normalizedPhone.contains(text.lowercase(Locale.ROOT))
            if (matchesName || matchesPhone) {
                filteredContacts.add(contact)
            }
        }

        binding?.apply {
            // With no matches the list is hidden and the not-found text is shown. The adapter
            // items are left untouched until a later query matches.
            if (filteredContacts.isEmpty()) {
                recyclerView.visibility = View.GONE
                tvNotFoundUser.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                tvNotFoundUser.visibility = View.GONE
                genericAdapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.items.addAll(filteredContacts)
                    adapter.notifyDataSetChanged()
                }
                // Caps the search field at 30 characters. It is set only after a query has
                // produced at least one match.
                searchView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
            }
        }
    }

    private fun listenerItem() {
        // The cast holds because the adapter is only filled with ContactGroup values from
        // loadContactGroups or filter. Any other item type would throw ClassCastException.
        genericAdapter?.onItemClick = { item ->
            openDetailForContact(item as ContactGroup)
        }
    }

    private fun openDetailPage(number: String, name: String) {
        ElteTraApp.urlRefState = UrlRefState.UPLOAD_MONEY_CONTACT
        // The contact flow is marked with UPLOAD_MONEY_CONTACT before navigating, in the same way
        // that qrResult marks the QR flow.
        openDetailSendMoney(number, name, "")
    }

    private fun openContact() {
        if (hasPermission()) {
            // Clearing first keeps repeat calls, such as the one from onResume, from duplicating
            // contacts in arrayList.
            arrayList.clear()
            arrayList.addAll(requireActivity().loadContactGroups())
            genericAdapter?.let { adapter ->
                adapter.items.clear()
                adapter.items.addAll(arrayList)
                adapter.notifyDataSetChanged()
            }
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.permissionDeniedLayout?.visibility = View.GONE
        } else {
            // If the permission is missing, a system request is made. Its answer arrives in
            // onRequestPermissionsResult under CONTACTS_READ_REQ_CODE.
            requestPermissionWithRationale(Manifest.permission.READ_CONTACTS, CONTACTS_READ_REQ_CODE)
        }
    }

    private fun requestPermissionWithRationale(permission: String, requestCode: Int) {
        // Only calls requestPermissions with a single-element array. No rationale UI is shown
        // here.
        requestPermissions(arrayOf(permission), requestCode)
    }

    private fun hasPermission(): Boolean {
        // Returns false while the fragment is not attached to a context, so callers then skip
        // loading contacts.
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    private var genericAdapter: ItemListAdapter? = null

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If the view is already gone, the permission result is ignored.
        binding?.let {
            // Only the first result is checked, which matches the one-permission request made in
            // requestPermissionWithRationale. An empty result array, which can occur when the
            // request is interrupted, takes the denied branch.
            if (requestCode == CONTACTS_READ_REQ_CODE && grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                arrayList.addAll(requireActivity().loadContactGroups())
                genericAdapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.items.addAll(arrayList)
                    adapter.notifyDataSetChanged()
                }
                it.recyclerView.visibility = View.VISIBLE
                it.permissionDeniedLayout.visibility = View.GONE
            } else {
                // On denial, search switches to a numeric keyboard and the permission-denied
                // layout with its settings link replaces the list.
                it.searchView.inputType = InputType.TYPE_CLASS_NUMBER
                it.recyclerView.visibility = View.GONE
                it.permissionDeniedLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Contacts are reloaded only after a trip to settings that ended with the permission
        // granted. If it is still denied, the flag stays set, so later resumes check again.
        if (openSettings && hasPermission()) {
            openSettings = false
            openContact()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the fragment's adapter reference and detaches the adapter from the RecyclerView.
        // initUI creates a fresh one when the view is recreated.
        genericAdapter = null
        binding?.recyclerView?.adapter = null
        genericAdapter?.let { adapter ->
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPaymentBottomSheetButtonCallback(clickId: Int) {

    }

    override fun onDismissOnUserChoice() {}

    override fun onMernisSuccessDismissDialog() {
    }

    override fun onMernisErrorDismissDialog(displayText: String) {
    }

    override fun onSecondButtonClick() {
    }

    override fun onUserErrorInfoRetryButtonCallBack() {}

    override fun onUserErrorInfoRetryButtonCallBackWithoutDismiss() {
    }

    /**
     * Leaves the screen along the same route as the toolbar cancel button.
     */
    fun onDismissKycDialogFragment() {
        cancelButtonHandle()
    }

    private fun cancelButtonHandle() {
        // The exit target depends on showDetailPage. Only the detail-page path resets
        // urlRefState to LOGIN.
        if (ElteTraApp.showDetailPage) {
            ElteTraApp.urlRefState = UrlRefState.LOGIN
            findNavController().navigate(R.id.global_action_detail_page)
        } else {
            findNavController().navigate(R.id.global_action_main_page)
        }
    }

    override fun onWifiBottomSheetCallback() {

    }

    companion object {
        /**
         * Matched only in onRequestPermissionsResult to recognise this fragment's contacts
         * request.
         */
        private const val CONTACTS_READ_REQ_CODE = 100
    }

    /**
     * A contact with two or more numbers opens ChoosePhoneDialogFragment with its name and the
     * whole contact. A contact with one number goes straight to the detail page with
     * contact.number normalized. The !! throws NullPointerException if numbers is null.
     */
    fun openDetailForContact(contact: ContactGroup) {
        if (contact.numbers!!.size > 1) {
            val dialog = ChoosePhoneDialogFragment.newInstance(contact.name, contact)
            dialog.show(parentFragmentManager, null)
        } else {
            openDetailPage(contact.number.normalizePhone(),contact.name)
        }
    }
}

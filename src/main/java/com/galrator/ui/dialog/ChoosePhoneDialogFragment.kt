/*
 * Shows a small, non-fullscreen dialog listing a contact's phone numbers. Tapping a number
 * dismisses the dialog, sets the app-wide urlRefState and opens the send-money detail page for
 * that number and the contact name. newInstance sets name and phones directly and also stores them
 * in the arguments Bundle. initUI rebuilds phones from that Bundle only when phones is empty, as
 * after the system recreates the fragment. onStart builds the list adapter from phones, and
 * onDestroyView releases it.
 */
package com.galrator.ui.dialog

import com.galrator.extensions.normalizePhone

import com.galrator.utils.AppFont

import android.os.Bundle

import com.galrator.ElteTraApp
import com.galrator.base.BaseDialogFragment
import com.galrator.extensions.ContactGroup
import com.galrator.extensions.ServiceNumber
import com.galrator.helper.ItemListAdapter
import com.galrator.remote.model.UrlRefState
import com.galrator.utils.applyFontStyle
import com.galrator.utils.setDebouncedClickListener
import com.eltetra.R
import com.eltetra.databinding.DialogChoosePhoneBinding

class ChoosePhoneDialogFragment : BaseDialogFragment<DialogChoosePhoneBinding>(DialogChoosePhoneBinding::inflate) {

    private var genericAdapter: ItemListAdapter? = null

    var name = ""
    var phones = ArrayList<ServiceNumber>()

    override val fullScreen: Boolean = false


    @OptIn(ExperimentalStdlibApi::class)
    override fun initUI() {
        val args = arguments ?: return
        args.getString(ARG_NAME)?.let { name = it }
        // The emptiness check keeps numbers already added by newInstance from being added twice;
        // after recreation the fields start empty, so the Bundle is the only source.
        if (phones.isEmpty()) {
            args.getStringArrayList(ARG_NUMBERS)?.forEach { phone ->
                phones.add(ServiceNumber(phone.normalizePhone(), phone))
            }
        }
    }

    override fun initListener() {

        binding?.closeBtnEmailVerifyIv?.setDebouncedClickListener {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()

        // A new adapter is created on every onStart, so the click handler and the items below are
        // set again each time the dialog becomes visible.
        genericAdapter = ItemListAdapter(R.layout.row_alotof_user_phone).apply {
            items.clear()
            notifyDataSetChanged()
        }

        // The cast throws ClassCastException if the adapter ever hands back an item that is not a
        // ServiceNumber.
        genericAdapter!!.onItemClick = {

            it as ServiceNumber
            openDetailPage(it.number, name)
        }

        binding?.let {

            it.mainHeaderEmailVerifyTv.applyFontStyle(
                AppFont.MEDIUM_STYLE,
                22F,
                20F,
                null
            )
            it.tvDecsription.applyFontStyle(
                AppFont.REGULAR_STYLE,
                11F,
                21F,
                null
            )

            // String.replace swaps every capital X in the resource text for the name, so with the
            // name Ali a text like "Pay X now" becomes "Pay Ali now"; a lowercase x is left alone.
            it.tvDecsription.text =
                getString(R.string.x_ki_isinin_i_leme_devam_etmek_istedi_iniz_numaras_n_se_iniz).replace(
                    "X",
                    name
                )

            it.rv.adapter = genericAdapter

            genericAdapter?.apply {
                items.clear()
                items.addAll(
                    phones
                )

                notifyDataSetChanged()
            }
        }



    }

    override fun onDestroyView() {
        super.onDestroyView()

        genericAdapter = null
        // Detaching the adapter from the RecyclerView drops the view's reference to it once the
        // view is gone.
        binding?.rv?.adapter = null
        genericAdapter?.apply {
            items.clear()
            notifyDataSetChanged()
        }

    }

    private fun openDetailPage(number: String, name: String) {
        this.dismiss()
        // The global state is set after dismiss but before the send-money page is opened, so it is
        // already in place when openDetailSendMoney runs.
        ElteTraApp.urlRefState = UrlRefState.UPLOAD_MONEY_CONTACT

        openDetailSendMoney(number, name, "")

    }


    companion object {

        private const val ARG_NAME = "name"
        private const val ARG_NUMBERS = "numbers"

        /**
         * Each number is stored twice in a Phone: once formatted by normalizePhone and
         * once as given. A null numbers list leaves phones empty.
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun newInstance(name: String, phones: ContactGroup): ChoosePhoneDialogFragment {
            val fragment = ChoosePhoneDialogFragment()
            val bundle = Bundle()
            fragment.name = name
            bundle.putString(ARG_NAME, name)
            // With a null numbers list no ARG_NUMBERS entry is written, so after recreation initUI
            // also finds nothing and the dialog shows an empty list.
            phones.numbers?.let { bundle.putStringArrayList(ARG_NUMBERS, ArrayList(it)) }
            phones.numbers?.forEach { phone ->
                fragment.phones.add(
                    ServiceNumber(
                        phone.normalizePhone(),
                        phone
                    )
                )
            }
            fragment.arguments = bundle
            return fragment
        }

    }

}

package com.galrator.ui.dialog

import com.galrator.extensions.normalizePhone

import com.galrator.utils.AppFont

import android.os.Bundle

import com.galrator.ElteTraApp
import com.galrator.base.BaseDialogFragment
import com.galrator.extensions.Phone
import com.galrator.extensions.PhoneList
import com.galrator.helper.GenericAdapter
import com.galrator.remote.model.UrlRefState
import com.galrator.utils.changeStyle
import com.galrator.utils.setDebouncedClick
import com.eltetra.R
import com.eltetra.databinding.DialogChoosePhoneBinding

class ChoosePhoneDialogFragment : BaseDialogFragment<DialogChoosePhoneBinding>(DialogChoosePhoneBinding::inflate) {

    private var genericAdapter: GenericAdapter? = null

    var name = ""
    var phones = ArrayList<Phone>()

    override fun getFullScreen(): Boolean = false


    override fun initUI() {
    }

    override fun initListener() {

        binding?.closeButton?.setDebouncedClick {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()

        // A new adapter is built on every start, so the list is refilled from phones each time the
        // dialog becomes visible.
        genericAdapter = GenericAdapter(R.layout.row_alotof_user_phone).apply {
            items.clear()
            notifyDataSetChanged()
        }

        // The cast to Phone holds because only Phone items are added to this adapter.
        genericAdapter!!.listener = {

            it as Phone
            openDetailPage(it.number, name)
        }

        binding?.let {

            it.mainHeaderEmailVerifyTv.changeStyle(
                AppFont.MEDIUM_STYLE,
                22F,
                20F,
                null
            )
            it.tvDecsription.changeStyle(
                AppFont.REGULAR_STYLE,
                11F,
                21F,
                null
            )

            // Every capital X in the resource text is replaced, so the name appears wherever an X
            // does.
            it.tvDecsription.text =
                getString(R.string.x_ki_isinin_i_leme_devam_etmek_istedi_iniz_numaras_n_se_iniz).replace(
                    "X",
                    name
                )

            it.recyclerView.adapter = genericAdapter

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
        binding?.recyclerView?.adapter = null
        genericAdapter?.apply {
            items.clear()
            notifyDataSetChanged()
        }

    }

    private fun openDetailPage(number: String, name: String) {
        // The dialog closes first, and urlRefState is set before the send-money page opens.
        this.dismiss()
        ElteTraApp.urlRefState = UrlRefState.UPLOAD_MONEY_CONTACT

        openDetailSendMoney(number, name, "")

    }


    companion object {

        /**
         * Each number is stored twice in a Phone: once formatted by PhoneUtils.formatDisplay and
         * once as given. A null numbers list leaves phones empty.
         */
        fun newInstance(name: String, phones: PhoneList): ChoosePhoneDialogFragment {
            val fragment = ChoosePhoneDialogFragment()
            val bundle = Bundle()
            fragment.name = name
            phones.numbers?.forEach { phone ->
                fragment.phones.add(
                    Phone(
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

/*
 * Binds a list of payment methods to card views for a RecyclerView-backed pager: each card shows
 * the method's number and the first of its images, with a default drawable as the fallback. The
 * adapter keeps the list exactly as passed and reads it by position. The item count and the bound
 * positions therefore match only while the list is not changed without notifying the adapter.
 */
package com.galrator.ui.raffle.paymentBottomSheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrator.remote.model.raffle.PaymentMethodsResponse
import com.galrator.utils.loadImage
import com.eltetra.R
import com.eltetra.databinding.PaymentCardItemBinding

class PaymentCardsViewPagerAdapter(private val paymentMethod: List<PaymentMethodsResponse.PaymentMethod>) :
    RecyclerView.Adapter<PaymentCardsViewPagerAdapter.PaymentCardsViewHolder>() {

    inner class PaymentCardsViewHolder(private val binding: PaymentCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPayment(paymentMethod: PaymentMethodsResponse.PaymentMethod) {
            with(binding) {
                paymentMethodNumber.text = paymentMethod.paymentMethodNumber

                // First image of the payment method, with the default image as fallback
                paymentMethodImage.loadImage(
                    binding.root.context,
                    paymentMethod.paymentImages?.firstOrNull()?.imageUrl,
                    R.drawable.galrator_default_image
                )

                // When paymentImages is null or empty, the safe calls yield null, so the content
                // description is cleared while the fallback image is shown.
                paymentMethodImage.contentDescription = paymentMethod.paymentImages?.firstOrNull()?.description

            }
        }
    }

    override fun getItemCount(): Int {
        return paymentMethod.size
    }

    override fun onBindViewHolder(holder: PaymentCardsViewHolder, position: Int) {
        holder.bindPayment(paymentMethod[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardsViewHolder {
        val binding = PaymentCardItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PaymentCardsViewHolder(binding)
    }
}

/*
 * A RecyclerView adapter that shows raffle cards from a list of EligibleRaffleItem.
 * setEligibleRaffleList copies the list and rebinds every row, onCreateViewHolder inflates a card
 * binding, and onBindViewHolder sizes the card image from the screen width before the holder fills
 * in text, progress and button styling. The adapter keeps the most recently inflated binding in a
 * shared field, which setColorCompat and the image sizing read only for a context, so
 * onCreateViewHolder must run before any bind. Taps on the card or its purchase button reach
 * uIOnClickCallBack with a RaffleItemClick tag and the bound item.
 */
package com.galrator.ui.raffle.raffleHomeListPage

import com.galrator.utils.loadImage

import com.galrator.utils.formatAmount

import com.galrator.utils.buildGradientDrawable

import com.galrator.utils.setDebouncedClickListener

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.galrator.remote.model.raffle.EligibleRaffleItem
import com.eltetra.R
import com.eltetra.databinding.RaffleListHomeItemBinding
import java.math.BigDecimal
import java.text.DecimalFormat

class RaffleListRVAdapter : RecyclerView.Adapter<RaffleListRVAdapter.RaffleListViewHolder>() {

    /**
     * Tells the callback which target was tapped: the purchase button reports PAYMENT_CONFIRMATION
     * and the card root reports RAFFLE_DETAIL.
     */
    enum class RaffleItemClick {
        PAYMENT_CONFIRMATION,
        RAFFLE_DETAIL
    }

    /**
     * While this is null, taps do nothing, because it is invoked with a null-safe call.
     */
    var uIOnClickCallBack: ((RaffleItemClick, EligibleRaffleItem) -> Unit)? = null
    private val raffleItems: ArrayList<EligibleRaffleItem> = ArrayList()

    /**
     * Reassigned on every onCreateViewHolder, so it holds the last inflated card, not necessarily
     * the one being bound.
     */
    private lateinit var binding: RaffleListHomeItemBinding

    /**
     * Used for both AVAILABLE and ALMOST_SOLD_OUT, and re-enables the button and restores colours
     * that configureForSoldOutState may have left on a recycled view.
     */
    private fun configureForAvailableState(binding: RaffleListHomeItemBinding) {
        binding.root.rootView.isEnabled = true
        binding.purchaseButton.isEnabled = true

        binding.priceText.setTextColor(setColorCompat(R.color.blue_400))

        binding.purchaseButton.background = buildGradientDrawable(
            "#215EBF",
            "#034EA2",
            null,
            Companion.buttonRadius,
            binding.root.context
        )
        binding.purchaseButton.setTextColor(setColorCompat(R.color.white))
    }

    /**
     * Also hides the almost-sold-out badge, because the SOLD_OUT branch in raffleBind sets no
     * badge visibility of its own.
     */
    private fun configureForSoldOutState(binding: RaffleListHomeItemBinding) {
        binding.purchaseButton.isEnabled = false

        binding.priceText.setTextColor(setColorCompat(R.color.grey_600))

        binding.purchaseButton.background =
            buildGradientDrawable(
                "#DADDE0",
                null,
                null,
                Companion.buttonRadius,
                binding.root.context
            )
        binding.purchaseButton.setTextColor(setColorCompat(R.color.grey_600))
        binding.almostSoldOutText.visibility = View.INVISIBLE
    }

    /**
     * Resolves the colour through the context of the shared last-inflated binding, not the
     * holder's binding.
     */
    private fun setColorCompat(colorId: Int): Int {
        return ContextCompat.getColor(binding.root.context, colorId)
    }

    override fun getItemCount(): Int {
        return raffleItems.size
    }

    fun setEligibleRaffleList(eligibleRaffleList: List<EligibleRaffleItem>) {
        // This replaces the previous contents entirely, so every row is rebound.
        raffleItems.clear()
        raffleItems.addAll(eligibleRaffleList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RaffleListViewHolder, position: Int) {
        // The !! throws if the image view has no layout params yet.
        val layoutParams = holder.imageView.layoutParams!!

        // Image is half the screen width minus spacing, keeping its aspect ratio
        val screenWidth = binding.root.context.resources.displayMetrics.widthPixels.toFloat()
        // For example, a 1080 px wide screen at density 3 gives 144 px of spacing, so imageWidth
        // is (1080 - 144) / 2 = 468, and the 2 dp reduction of 6 px leaves 462.
        val spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            imageSpacingDp,
            Resources.getSystem().displayMetrics
        )
        val imageWidth = ((screenWidth - spacingPx) / 2)
        val heightToSubtract = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            optionalWidthReduction,
            Resources.getSystem().displayMetrics
        ).toInt()
        val adjustedWidth = imageWidth - heightToSubtract
        layoutParams.width = adjustedWidth.toInt()
        // Continuing the example, the height is 462 / 651 * 350 ≈ 248.4, which is truncated to 248
        // px.
        layoutParams.height =
            ((adjustedWidth / imageAspectWidth) * imageAspectHeight).toInt()
        holder.imageView.layoutParams = layoutParams

        holder.raffleBind(
            raffleItems[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaffleListViewHolder {
        binding = RaffleListHomeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return RaffleListViewHolder(binding)
    }

    inner class RaffleListViewHolder(private val binding: RaffleListHomeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Exposed so that onBindViewHolder can resize the image before raffleBind fills the card.
         */
        val imageView: ShapeableImageView = binding.raffleImage

        fun raffleBind(eligibleRaffleItem: EligibleRaffleItem) {
            with(binding) {
                binding.raffleImage.loadImage(binding.root.context, eligibleRaffleItem.eligibleRaffleImages?.firstOrNull()?.imageUrl, R.drawable.galrator_default_image_radius)

                if (eligibleRaffleItem.rewardQuantity.isNullOrEmpty()) {
                    // INVISIBLE rather than GONE keeps the row's space, so cards without a reward
                    // count keep the same layout.
                    rewardQuantityText.visibility = View.INVISIBLE
                } else {
                    rewardQuantityText.visibility = View.VISIBLE
                    rewardQuantityText.text =  "${eligibleRaffleItem.rewardQuantity} Ödül"
                }
                // Values that cannot be formatted are shown as they are
                valueText.text =
                    "Yaklaşık Değer: ₺${eligibleRaffleItem.approximateRewardValue?.let { value ->
                        try {
                            DecimalFormat("#,###").format(value.toDoubleOrNull()?.let { BigDecimal(it) }).replace(',', '.')
                        } catch (e: IllegalArgumentException) {
                            value
                        }
                    }}"
                titleText.text = eligibleRaffleItem.title
                // The date row is shown only when raffleDate has at least one character, and is
                // hidden otherwise.
                if (eligibleRaffleItem.raffleDate.isNullOrEmpty().not() && eligibleRaffleItem.raffleDate!!.count() > 0) {
                    dateText.visibility = View.VISIBLE
                    dateText.text = "Çekiliş Tarihi: ${eligibleRaffleItem.raffleDate}"
                } else {
                    dateText.visibility = View.INVISIBLE
                }
                soldText.text =
                    "Satılan: %${eligibleRaffleItem.percentageSold}"

                // Progress bar state güncelleme
                eligibleRaffleItem.percentageSold?.toFloatOrNull()?.let { percentage ->
                    eligibleRaffleItem.state?.let { state ->
                        binding.progressBar.progress =
                            percentage.coerceIn(0f, binding.progressBar.max)
                        // The bar is updated only when percentageSold parses as a float and state
                        // is non-null, so otherwise a recycled view keeps the previous item's
                        // progress. A value such as "120" is clamped to the bar's max.
                        binding.progressBar.status = state
                    }
                }

                // State'e göre button ve urgency badge'i güncelle
                when (eligibleRaffleItem.state) {
                    "AVAILABLE" -> {
                        configureForAvailableState(binding)
                        binding.almostSoldOutText.visibility = View.INVISIBLE
                    }

                    "ALMOST_SOLD_OUT" -> {
                        configureForAvailableState(binding)
                        // This uses the same enabled styling as AVAILABLE and differs only in
                        // showing the urgency badge.
                        binding.almostSoldOutText.visibility = View.VISIBLE
                    }

                    "SOLD_OUT" -> {
                        // Any other state string, including null, matches no branch and leaves the
                        // styling that the recycled view already had.
                        configureForSoldOutState(binding)
                    }

                    else -> {}
                }

                priceText.text =
                    "₺${eligibleRaffleItem.price?.let { it.formatAmount() }}"
                // The listeners are set again on every bind, so each click reports the item now
                // bound rather than one from an earlier position.
                binding.root.rootView.setDebouncedClickListener {
                    uIOnClickCallBack?.invoke(
                        RaffleItemClick.RAFFLE_DETAIL,
                        eligibleRaffleItem
                    )
                }
                binding.purchaseButton.setDebouncedClickListener {
                    uIOnClickCallBack?.invoke(
                        RaffleItemClick.PAYMENT_CONFIRMATION,
                        eligibleRaffleItem
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Together with imageAspectHeight, this sets a 651:350 width-to-height ratio for the card
         * image.
         */
        private const val imageAspectWidth = 651f
        private const val imageAspectHeight = 350f
        private const val optionalWidthReduction = 2f
        /**
         * This is in dp and is subtracted from the screen width before it is halved.
         */
        private const val imageSpacingDp = 48f
        private const val buttonRadius = 40f
    }
}

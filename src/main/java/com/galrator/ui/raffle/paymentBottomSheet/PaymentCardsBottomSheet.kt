/*
 * Shows the payment cards passed in by the caller as a scaled, fading ViewPager2 carousel inside a
 * bottom sheet, and reports the chosen card back through a callback. When the UI is built, the
 * sheet's peek height is matched to its laid-out height, then the pager, its page transformer and
 * a page-change callback are set up, and then the button is wired. On each settled page, the
 * card's alias and balance are shown, and when a total amount was given, that card's remaining
 * limit switches the button between the available and sold-out styles. The button passes the
 * current page index on and closes the sheet.
 */
package com.galrator.ui.raffle.paymentBottomSheet

import com.galrator.utils.formatAmount

import com.galrator.utils.dpToPx

import com.galrator.utils.buildGradientDrawable

import com.galrator.utils.setDebouncedClickListener

import com.galrator.helper.BottomSheetCallbacks

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrator.base.BaseBottomSheetDialogFragment
import com.galrator.remote.model.raffle.PaymentMethodsResponse
import com.galrator.ui.raffle.RaffleViewModel
import com.eltetra.R
import com.eltetra.databinding.PaymentCardsBottomSheetBinding
import kotlin.math.abs

/**
 * The cards, the optional total to compare against and the callback all come through the
 * constructor. The lint suppression covers the balance text, which is built by string
 * concatenation.
 */
@SuppressLint("SetTextI18n")
internal class PaymentCardsBottomSheet(
    private val callback: BottomSheetCallbacks? = null,
    private val totalAmount: Int? = null,
    private val paymentMethod: List<PaymentMethodsResponse.PaymentMethod> = emptyList()
) :
    BaseBottomSheetDialogFragment<PaymentCardsBottomSheetBinding,RaffleViewModel>(PaymentCardsBottomSheetBinding::inflate)
{
    override val viewModel: RaffleViewModel by viewModels()
    /**
     * Set in setUpIndicatorScrollWithViewPager, so it stays null until that runs.
     */
    private var paymentCardsViewPagerAdapter: PaymentCardsViewPagerAdapter? = null
    /**
     * Filled from the constructor callback in initPresenter; the button reads this field, so a
     * caller that assigns it replaces that callback.
     */
    var bottomSheetCallback: BottomSheetCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore), the sheet has no cards
        // and no callback: it closes, and the summary's button opens a new one.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The peek height listener goes on before the pager fills the sheet, and it fires after the
     * next layout pass.
     */
    override fun initUI(view: View) {
        setBottomSheetPeekHeightAutomatically()
        setUpIndicatorScrollWithViewPager()
        useCardButtonHandler()
    }

    override fun initListener() {}

    override fun initPresenter() {
        super.initPresenter()
        bottomSheetCallback = this.callback
    }

    /**
     * The `!!` throws if the dialog or Material's sheet container view is missing. The listener
     * removes itself on its first call, so the peek height is set once, to the whole sheet height,
     * which lets the collapsed state show the entire sheet.
     */
    private fun setBottomSheetPeekHeightAutomatically() {
        val bottomSheetView =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val bottomSheetBehavior =
            BottomSheetBehavior.from(bottomSheetView!!)
        val viewTreeObserver = bottomSheetView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bottomSheetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val peekHeight = bottomSheetView.height
                bottomSheetBehavior.peekHeight = peekHeight
            }
        })
    }

    private fun setUpIndicatorScrollWithViewPager() {
        binding?.apply {
            val paymentCardsViewPagerAdapter = PaymentCardsViewPagerAdapter(paymentMethod)
            this@PaymentCardsBottomSheet.paymentCardsViewPagerAdapter = paymentCardsViewPagerAdapter

            cardsViewPager.adapter = paymentCardsViewPagerAdapter
            // Keeps two pages on each side attached, so the transformer and the alpha changes
            // below can reach the neighbouring cards.
            cardsViewPager.offscreenPageLimit = 2

            // The scale runs from 1 at the centre to 0.89 at one page away; at position 0.5 it is
            // 1 - 0.5 * 0.11 = 0.945. The alpha goes from 1 to 0.5, so at 0.5 it is 0.75. Both
            // hold their edge values beyond one page, so the curve is continuous.
            cardsViewPager.setPageTransformer { page: View, position: Float ->
                val myOffset = 0.89f
                val scaleFactor = 1f - myOffset
                val scale = if (abs(position) < 1) {
                    1.0f - abs(position) * scaleFactor
                } else {
                    myOffset
                }
                val adjacentPageTransparency = if (abs(position) < 1) {
                    1.0f - abs(position) * 0.5f
                } else {
                    0.5f
                }
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = adjacentPageTransparency
                // On every transform call, a fresh item layout is inflated and measured with
                // unspecified specs, only to read the image's unconstrained width.
                val view = LayoutInflater.from(root.context)
                    .inflate(R.layout.item_payment_card_layout, null)
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val paymentMethodImage = view.findViewById<ImageView>(R.id.paymentMethodImage)
                val fullItemSpaceRight = page.width - paymentMethodImage.measuredWidth
                val fullItemOffset = fullItemSpaceRight - dpToPx(16f, requireContext())
                // Centres the image in the page and then shifts by position. For example, with a
                // page 1000 px wide, an image 600 px wide and 16 dp equal to 16 px, the offset is
                // 400 - 16 = 384. At position 0 the margin is 200, and at position 1 it is -384 +
                // 200 = -184.
                val margin =
                    position * -fullItemOffset + (page.width - paymentMethodImage.measuredWidth) / 2
                if (cardsViewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // In right-to-left layouts the horizontal axis is mirrored, so the translation
                    // is negated to keep neighbours on the same visual side.
                    if (ViewCompat.getLayoutDirection(cardsViewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -margin
                    } else {
                        page.translationX = margin
                    }
                } else {
                    page.translationY = page.translationY + margin
                }
            }

            viewPagerOnScrollListener()
        }
    }

    /**
     * Enables the button, gives it a gradient background with white text and shows the balance in
     * the regular text colour.
     */
    fun configureForAvailableState() {
        binding?.apply {
            val binding = this
            binding.updateCustomerButton.isEnabled = true
            setColorCompat(R.color.black_400)?.let { binding.userBalance.setTextColor(it) }
            ViewCompat.setBackground(
                binding.updateCustomerButton,
                buildGradientDrawable("#215EBF", "#034EA2", null, buttonRadius, binding.root.context)
            )
            setColorCompat(R.color.white)?.let { binding.updateCustomerButton.setTextColor(it) }
        }
    }

    /**
     * Disables the button, greys its background and text, and shows the balance in red.
     */
    fun configureForSoldOutState() {
        binding?.apply {
            val binding = this
            binding.updateCustomerButton.isEnabled = false
            setColorCompat(R.color.red_400)?.let { binding.userBalance.setTextColor(it) }
            ViewCompat.setBackground(
                binding.updateCustomerButton,
                buildGradientDrawable("#DADDE0", null, null, buttonRadius, binding.root.context)
            )
            setColorCompat(R.color.grey_600)?.let { binding.updateCustomerButton.setTextColor(it) }
        }
    }

    /**
     * Returns null when the binding or context is gone, so callers skip the colour change instead
     * of throwing.
     */
    private fun setColorCompat(@ColorRes colorRes: Int) =
        binding?.root?.context?.let { context -> ContextCompat.getColor(context, colorRes) }

    private fun viewPagerOnScrollListener() {
        binding?.apply {
            val binding = this
            binding.cardsViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    // Child 0 of ViewPager2 is its internal RecyclerView.
                    // findViewHolderForAdapterPosition gives null for pages that are not laid out,
                    // and then the alpha change is skipped.
                    val nextItemPosition = position + 1

                    // Mevcut öğenin şeffaflığını ayarlayın
                    val currentItemView =
                        (binding.cardsViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                            position
                        )?.itemView
                    // The cards cross-fade as the pager moves; at offset 0.4 the current card gets
                    // 0.6 and the next card gets 0.9.
                    currentItemView?.alpha = 1f - positionOffset

                    // Sonraki öğenin şeffaflığını ayarlayın
                    if (nextItemPosition < binding.cardsViewPager.adapter?.itemCount ?: 0) {
                        // The bound check above stops a lookup past the last card; with no
                        // adapter, itemCount counts as 0.
                        val nextItemView =
                            (binding.cardsViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                nextItemPosition
                            )?.itemView
                        nextItemView?.alpha = 0.5f + positionOffset
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // The button is disabled while the pager moves. When the pager settles, the
                    // current card is checked again; with no total amount the button is re-enabled.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING || state == ViewPager2.SCROLL_STATE_SETTLING) {
                        val binding = this@PaymentCardsBottomSheet.binding
                        binding?.updateCustomerButton?.isEnabled = false
                    } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (totalAmount == null) {
                            // Without a total, onPageSelected never restyles the button, so only
                            // the enabled flag needs restoring.
                            binding.updateCustomerButton.isEnabled = true
                        } else {
                            // Re-runs the limit check for the settled card, so the button is
                            // enabled again only when that card qualifies.
                            onPageSelected(binding.cardsViewPager.currentItem)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // An out-of-range position leaves the name, the balance and the button style
                    // unchanged.
                    val selectedCard = paymentMethod.getOrNull(position)

                    selectedCard?.let { card ->
                        binding.cardName.text = card.alias
                        binding.userBalance.text =
                            "Bakiye ₺" + (card.remainingLimit?.let { it.formatAmount() } ?: "")

                        if (totalAmount != null) {
                            // The comparison is strict. With a total of 150, a limit of "200.50"
                            // enables the button, while "150", an empty string, null or an
                            // unparseable value (read as 0.0) give the sold-out state.
                            if (card.remainingLimit?.isNotEmpty() == true && totalAmount < (card.remainingLimit.toDoubleOrNull() ?: 0.0)
                            ) {
                                configureForAvailableState()
                            } else {
                                configureForSoldOutState()
                            }
                        }
                    }

                    val currentItemView =
                        (binding.cardsViewPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                            position
                        )?.itemView
                    // Makes sure the settled card ends fully opaque, whatever alpha the scroll
                    // callbacks left on it.
                    currentItemView?.alpha = 1f
                }
            })
        }
    }

    private fun useCardButtonHandler() {
        binding?.apply {
            // Clicks are debounced. The index sent is the pager position, which matches the index
            // in paymentMethod, and the sheet closes even when no callback is set.
            updateCustomerButton.setDebouncedClickListener {
                binding?.cardsViewPager?.currentItem?.let { position ->
                    bottomSheetCallback?.onPaymentBottomSheetButtonCallback(position)
                }
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog, the safe calls leave the background unchanged.
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE

        shape.setColor(ColorStateList.valueOf(Color.WHITE))
        // GradientDrawable reads these as x/y radius pairs for top-left, top-right, bottom-right
        // and bottom-left, so only the top corners are rounded by 12 dp.
        shape.cornerRadii = floatArrayOf(
            dpToPx(12f, requireContext()),
            dpToPx(12f, requireContext()),
            dpToPx(12f, requireContext()),
            dpToPx(12f, requireContext()),
            0f,
            0f,
            0f,
            0f
        )


        // Replaces the background of Material's sheet container, not the fragment's own root, so
        // the rounded white shape frames the whole sheet.
        bottomSheet?.background = shape

    }

    companion object {
        /**
         * Corner radius passed to buildGradientDrawable for both button states.
         */
        private const val buttonRadius = 56f
    }
}

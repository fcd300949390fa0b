/*
 * Supplies the pages of a RecyclerView-based onboarding pager, where each page shows the title,
 * description and image of one OnboardingData entry. Background and text colors are read from the
 * app-wide template's tutorialScreen section on every bind, so a template change shows up on the
 * next bind. When an entry has an image URL, Glide loads it with a cross-fade. Otherwise the page
 * shows a local drawable, or the default drawable if none is set. setData swaps the list and
 * refreshes every page, while setOnboardingData only swaps the reference.
 */
package com.galrator.ui.onboarding

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.galrator.ElteTraApp
import com.galrator.utils.ImageScaleType
import com.galrator.utils.design.DesignUtils
import com.eltetra.R
import com.eltetra.databinding.OnboardingItemBinding

internal class OnboardingViewPagerAdapter : RecyclerView.Adapter<OnboardingViewPagerAdapter.OnboardingViewHolder>() {

    /**
     * Null until a setter runs, so getItemCount reports 0 and no page is bound before then.
     */
    private var onboardingData: List<OnboardingData>? = null

    override fun getItemCount(): Int = onboardingData?.size ?: 0

    fun getOnboardingData(): List<OnboardingData>? = onboardingData

    fun setData(onboardingData: List<OnboardingData>) {
        this.onboardingData = onboardingData
        notifyDataSetChanged()
    }

    /**
     * Replaces the list without notifying the adapter, so pages already on screen keep their old
     * content until something else triggers a rebind.
     */
    fun setOnboardingData(onboardingData: List<OnboardingData>?) {
        this.onboardingData = onboardingData
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        // The position is within bounds because getItemCount is read from this same list.
        onboardingData?.let { holder.bindOnboarding(it[position]) }
    }

    inner class OnboardingViewHolder(private val binding: OnboardingItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindOnboarding(onboardingData: OnboardingData) {
            DesignUtils.applyBackground(binding.rootLayout, ElteTraApp.template?.tutorialScreen?.backgroundColor.orEmpty())
            // Fonts and colors are applied again on each bind because holders are recycled between
            // pages.
            binding.onboardingTitle.applyFontStyle(AppFont.MEDIUM_STYLE, 22F, 25F, ElteTraApp.template?.tutorialScreen?.textColor)
            binding.onboardingDescription.applyFontStyle(AppFont.REGULAR_STYLE, 16F, 24F, ElteTraApp.template?.tutorialScreen?.textColor)
            binding.onboardingTitle.text = onboardingData.onboardingTitle
            binding.onboardingDescription.text = onboardingData.onboardingDescription
            // When the URL is null, the elvis branch below sets a local drawable instead of
            // starting a Glide request.
            onboardingData.onboardingImageUrl?.let { url ->
                val imageScaleType = ImageScaleType.NONE
                val transitionOptions = DrawableTransitionOptions.withCrossFade(
                    DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                )
                // RGB_565 uses two bytes per pixel instead of four, at the cost of dropping alpha.
                val decodeFormat = DecodeFormat.PREFER_RGB_565
                val formatOptions = RequestOptions().format(decodeFormat)
                // The scale type's position picks the Glide transformation
                val requestOptions = when (imageScaleType.ordinal) {
                    0 -> formatOptions.centerCrop()
                    1 -> formatOptions.centerInside()
                    2 -> formatOptions.circleCrop()
                    3 -> formatOptions.fitCenter()
                    // This branch keeps the decode format but applies no transformation.
                    4 -> RequestOptions().format(decodeFormat)
                    else -> throw NoWhenBranchMatchedException()
                }
                requestOptions.error(R.drawable.ic_onboarding_default)
                // With the application context, the request is tied to the app's lifecycle rather
                // than to a screen's.
                Glide.with(binding.onboardingImage.context.applicationContext)
                    .load(url)
                    .apply(requestOptions)
                    .transition(transitionOptions)
                    .into(binding.onboardingImage)
            } ?: let {
                // onboardingImage holds a drawable resource id, and null falls back to the default
                // drawable.
                binding.onboardingImage.setImageResource(onboardingData.onboardingImage ?: R.drawable.ic_onboarding_default)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val binding = OnboardingItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return OnboardingViewHolder(binding)
    }
}

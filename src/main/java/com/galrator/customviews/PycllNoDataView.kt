/*
 * Shows an empty-state panel of image, title, description and button, filled from one
 * NoDataViewDataModel. setData applies the model in one pass and hides each text view whose text
 * is null or blank. Text and button colours given as theme attributes are resolved through
 * resolveColor.
 */
package com.galrator.customviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.galrator.remote.model.NoDataViewDataModel
import com.eltetra.databinding.NoDataViewBinding

class PycllNoDataView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated into this view and attached to it, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: NoDataViewBinding =
        NoDataViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: NoDataViewDataModel) {
        // The compact variant is applied in place and never undone. A later call with
        // isSmallNoDataView false keeps the 12dp top margin and the 90x60dp image.
        if (data.isSmallNoDataView) {
            binding.image.apply {
                val params = layoutParams as MarginLayoutParams
                params.setMargins(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
                        .toInt(),
                    0,
                    0
                )

                params.width = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 90f, resources.displayMetrics
                ).toInt())
                params.height = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 60f, resources.displayMetrics
                ).toInt())

                this@PycllNoDataView.requestLayout()
            }
        }

        data.imageSource?.let { binding.image.setImageResource(it) }

        binding.title.visibility = if (data.title.isNullOrBlank()) GONE else VISIBLE
        binding.title.text = data.title

        data.titleColor?.let { binding.title.setTextColor(resolveColor(it)) }

        binding.description.visibility = if (data.description.isNullOrBlank()) GONE else VISIBLE
        binding.description.text = data.description

        data.descriptionColor?.let { binding.description.setTextColor(resolveColor(it)) }

        binding.button.visibility = if (data.buttonText.isNullOrBlank()) GONE else VISIBLE
        binding.button.text = data.buttonText
        // The listener is replaced on each call and reads onButtonClick when clicked, doing
        // nothing if it is null.
        binding.button.setOnClickListener {
            data.onButtonClick?.invoke()
        }
        data.buttonBackgroundAndTextColor?.let {
            // first is an optional background resource; second is a theme attribute, resolved like
            // the text colours.
            if (it.first != null) {
                binding.button.setBackgroundResource(it.first!!)
            }
            binding.button.setTextColor(resolveColor(it.second))
        }
        data.buttonDrawableAndColor?.let { drawableAndColor ->
            val buttonIcon = AppCompatResources.getDrawable(context, drawableAndColor.first)
            buttonIcon?.let {
                // mutate gives the icon its own state, so the tint does not spread to other uses
                // of the same drawable. The tinted icon is set as the button's left drawable.
                val icon = DrawableCompat.wrap(it).mutate()
                DrawableCompat.setTint(
                    icon,
                    ContextCompat.getColor(context, drawableAndColor.second),
                )
                binding.button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
        }

    }

    /**
     * Turns a theme attribute into a colour by following it through references to a resource id.
     * When there is no id, as for an unknown attribute or a literal colour value, the id is 0,
     * getColor throws, and white is returned.
     */
    private fun resolveColor(attr: Int): Int {
        val themedContext = context
        val typedValue = TypedValue()
        themedContext.theme.resolveAttribute(attr, typedValue, true)
        val colorResId = typedValue.resourceId
        return try {
            ContextCompat.getColor(themedContext, colorResId)
        } catch (e: Resources.NotFoundException) {
            Color.WHITE
        }
    }
}

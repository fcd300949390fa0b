/*
 * A button that styles itself from ElteTraApp.template when one is available. With a template
 * border color, it draws a 2dp stroke in that color on the background the view already has.
 * Otherwise it switches to the bg_galrator_custom_button_secondary_selector drawable. Text color
 * comes from the template's textColor, or from blue_400 when that is missing.
 */
package com.galrator.customviews

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.galrator.ElteTraApp
import com.galrator.utils.design.DesignUtils
import com.eltetra.R

class CustomSecondaryButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    init {
        this@CustomSecondaryButton.applyFontStyle(AppFont.MEDIUM_STYLE, 16f, 19f, null)

        val response = ElteTraApp.template

        if (response?.secondaryButtonColor?.borderColor != null) {
            // This requires the background set from XML or the style to be a GradientDrawable; any
            // other type makes the cast throw.
            val backgroundDrawable = background as GradientDrawable
            // 2dp stroke width
            val strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                Resources.getSystem().displayMetrics
            ).toInt()
            backgroundDrawable.setStroke(
                strokeWidth,
                response.secondaryButtonColor?.borderColor?.let { DesignUtils.parseColor(it) }!!
            )
        } else {
            background =
                ContextCompat.getDrawable(context, R.drawable.bg_galrator_custom_button_secondary_selector)
        }

        if (response?.secondaryButtonColor?.textColor != null) {
            setTextColor(DesignUtils.parseColor(response.secondaryButtonColor?.textColor!!))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.blue_400))
        }

    }
}

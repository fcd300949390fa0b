/*
 * Gives callers one object through which to colour views from template strings. Each method
 * forwards unchanged to a helper called on the view or on the colour string, so all the styling
 * logic sits in those helpers.
 */
package com.galrator.utils.design

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.galrator.customviews.CustomPrimaryButton
import com.galrator.remote.model.template.TemplateResponse
import com.galrator.utils.buildGradientDrawable

/**
 * Applies the colours of the server template (ElteTraApp.template) to views.
 */
object DesignUtils {

    /** Text colour for a TextView, background colour for any other view. */
    fun applyColor(view: View, color: String) {
        // Button and EditText extend TextView, so they get their text coloured here, not their
        // background.
        if (view is TextView) view.setTextColorFromDesign(color) else view.applyBackgroundDesign(color)
    }

    fun applyBackground(view: View, color: String) = view.applyBackgroundDesign(color)

    /**
     * Same call as applyBackground; the two names are interchangeable.
     */
    fun setBackgroundColor(view: View, color: String) = view.applyBackgroundDesign(color)

    fun parseColor(color: String?): Int = color.parseColorOrBlack()

    /**
     * Takes a left, middle and right colour plus a corner radius; the other overload takes the
     * template's BackgroundColor object instead.
     */
    fun createBackground(
        leftColor: String?,
        midColor: String?,
        rightColor: String?,
        radius: Float,
        context: Context
    ): GradientDrawable = buildGradientDrawable(leftColor, midColor, rightColor, radius, context)

    fun createBackground(gradients: TemplateResponse.BackgroundColor): GradientDrawable =
        buildGradientDrawable(gradients)

    /**
     * Takes the button's background colour and an optional text colour.
     */
    fun setColors(view: View, backgroundColor: String, textColor: String?) =
        view.applyButtonGradient(backgroundColor, textColor)

    fun applyButtonStyle(button: CustomPrimaryButton, data: TemplateResponse.ActivePrimaryButton?) =
        button.applyPrimaryButtonStyle(data)

    fun setText(view: TextView, text: String) {
        view.text = text
    }
}

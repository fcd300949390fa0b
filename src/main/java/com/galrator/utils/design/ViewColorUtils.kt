/*
 * Extension functions that color views from color strings and from template button data. Strings
 * become color ints through toColorInt or Color.parseColor, which throw on text they cannot parse,
 * except where parseColorOrBlack is used, which falls back to black. For primary buttons,
 * applyPrimaryButtonStyle sets the text color and builds a state list whose entries come from
 * buildGradientDrawable: rounded gradients running from bottom-left to top-right. The functions
 * keep no shared state, so they can be called in any order.
 */
package com.galrator.utils.design

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import com.galrator.customviews.CustomPrimaryButton
import com.galrator.remote.model.template.TemplateResponse

/**
 * Dynamic color utilities.
 */

fun View.applyBackgroundDesign(designColor: String) {
    // A blank string leaves the current background untouched, but any other unparsable string
    // throws on the next line.
    designColor.takeIf { it.isNotBlank() }?.let { colorString ->
        setBackgroundColor(colorString.toColorInt())
        backgroundTintList = ColorStateList.valueOf(colorString.toColorInt())
    }
}

fun View.tintBackground(color: String) {
    // mutate() gives this view its own drawable state, so the tint does not spread to other views
    // that share the same drawable. The view must already have a background.
    val wrappedDrawable = DrawableCompat.wrap(background).mutate()
    DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color))
    background = wrappedDrawable
}

fun ImageView.tintImage(color: String) {
    val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
    DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color))
    setImageDrawable(wrappedDrawable)
}

fun CustomPrimaryButton.applyPrimaryButtonStyle(data: TemplateResponse.ActivePrimaryButton?) {
    if (data == null) return

    // A negative attribute means that state must be absent. StateListDrawable uses the first entry
    // that matches, and the first two entries need state_enabled, so a disabled button falls
    // through to the third.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed), // normal
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),  // pressed
        intArrayOf(-android.R.attr.state_enabled)                                // disabled
    )

    val drawable = StateListDrawable()

    // Button text color
    val textColors = ColorStateList(
        states, intArrayOf(
            data.textColor.parseColorOrBlack(),
            data.textColor.parseColorOrBlack(),
            data.textColor.parseColorOrBlack()
        )
    )
    setTextColor(textColors)

    // Single-line button without press animation
    stateListAnimator = null
    ellipsize = TextUtils.TruncateAt.END
    maxLines = 1

    // Each state gets its own GradientDrawable instance. A null backgroundColor adds a null
    // drawable for that state.
    drawable.addState(
        states[0],
        data.backgroundColor
            ?.let { buildGradientDrawable(it) } // Pass gradients if available
    )
    drawable.addState(
        states[1],
        data.backgroundColor
            ?.let { buildGradientDrawable(it) } // Pass gradients if available
    )
    drawable.addState(
        states[2],
        data.backgroundColor
            ?.let { buildGradientDrawable(it) } // Pass gradients if available
    )

    background = drawable
}

/**
 * Parses a color string, returning black if it is null or parsing fails (safe fallback).
 */
fun String?.parseColorOrBlack(): Int {
    val defaultColor = "#000000"
    // For example, null parses "#000000" to 0xFF000000, and an unparsable "xyz" is caught and also
    // gives black.
    return try {
        (this ?: defaultColor).toColorInt()
    } catch (e: Exception) {
        defaultColor.toColorInt()
    }
}

/**
 * Create a GradientDrawable from a gradient definition.
 * Supports optional startColor, centerColor, and endColor.
 * If endColor is missing and only the start color is present, the start color is repeated (no gradient).
 */
fun buildGradientDrawable(
    gradients: TemplateResponse.BackgroundColor
): GradientDrawable {
    val colors = mutableListOf<Int>()

    // A missing start color becomes Color.BLUE, so the list always has at least one entry.
    gradients.startColor?.let { colors.add(it.parseColorOrBlack()) } ?: run { colors.add(Color.BLUE) }
    gradients.centerColor?.let { colors.add(it.parseColorOrBlack()) }
    // With only a start color, for example "#FF0000", the list becomes [red, red], which is a
    // solid fill. With start and center but no end, the two colors stay as they are.
    gradients.endColor?.let { colors.add(it.parseColorOrBlack()) }
        ?: run { if (colors.size == 1) colors.add(colors[0]) }

    val drawable = GradientDrawable(
        GradientDrawable.Orientation.BL_TR,
        colors.toIntArray()
    )
    val displayMetrics = Resources.getSystem().displayMetrics
    // 56dp is taken from the system display metrics and truncated to whole pixels. At density 2.75
    // that gives 154px.
    drawable.cornerRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, displayMetrics).toInt().toFloat()
    return drawable
}

fun View.applyButtonGradient(backgroundColor: String, textColor: String?) {
        // Only an AppCompatButton gets the text color, and Color.parseColor throws on an
        // unparsable textColor, whereas the background falls back to black.
        if (this is AppCompatButton) {
            textColor?.let { setTextColor(Color.parseColor(it)) }
        }

        // Three equal colors make the gradient a solid fill with rounded corners.
        val gradientColors = mutableListOf<Int>()
        gradientColors.add(backgroundColor.parseColorOrBlack())
        gradientColors.add(backgroundColor.parseColorOrBlack())
        gradientColors.add(backgroundColor.parseColorOrBlack())
        val normalDrawable =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors.toIntArray()).apply {
                val displayMetrics = Resources.getSystem().displayMetrics
                cornerRadius =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, displayMetrics).toInt().toFloat()
            }

        background = normalDrawable
}

fun TextView.setTextColorFromDesign(designColor: String) {
    // Throws if designColor cannot be parsed.
    setTextColor(designColor.toColorInt())
}

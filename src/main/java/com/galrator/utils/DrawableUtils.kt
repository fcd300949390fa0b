/*
 * Builds rounded left-to-right gradient backgrounds from hex strings, falling back to white for
 * unreadable colors. Also adds a 1dp stroke to existing gradient backgrounds and converts dp to
 * pixels.
 */
package com.galrator.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

fun buildGradientDrawable(
    leftColor: String?,
    midColor: String?,
    rightColor: String?,
    radius: Float,
    context: Context
): GradientDrawable {
    // leftColor always adds an entry, since parseColorOrDefault turns null into white. Mid and
    // right are added only when they are non-null.
    val colors = listOfNotNull(
        parseColorOrDefault(leftColor),
        midColor?.let { parseColorOrDefault(it) },
        rightColor?.let { parseColorOrDefault(it) }
    ).toMutableList()

    if (colors.isEmpty()) colors.add(Color.parseColor("#FFFFFF"))

    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        // The eight values are x and y radii for each of the four corners, so all corners share
        // one radius.
        this.cornerRadii = FloatArray(8) { radius }
        // A single color is doubled to give a solid fill. For example, left "#FF0000" with mid and
        // right null gives [red, red].
        this.colors = when (colors.size) {
            1 -> intArrayOf(colors[0], colors[0])
            else -> colors.toIntArray()
        }
    }
}
fun parseColorOrDefault(hex: String?): Int =
    try {
        Color.parseColor(hex ?: "#FFFFFF")
    } catch (e: IllegalArgumentException) {
        Color.parseColor("#FFFFFF")
    }
/**
 * Does nothing unless the background is already a GradientDrawable. The stroke width is 1dp
 * truncated to whole pixels.
 */
fun View.applyStrokeColor(context: Context, colorRes: Int) {
    val drawable = background as? GradientDrawable
    drawable?.let {
        it.setStroke(
            dpToPx(1f, this.context).toInt(),
            ContextCompat.getColor(context, colorRes)
        )
        background = it
    }
}
/**
 * For example, at density 2.0, 1dp becomes 2px.
 */
fun dpToPx(dp: Float, context: Context): Float {
    return dp * context.resources.displayMetrics.density
}

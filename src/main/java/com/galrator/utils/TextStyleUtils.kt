/*
 * Applies a font, a text size, a line height and an optional hex color to a TextView in one call.
 */
package com.galrator.utils

import android.graphics.Color
import android.widget.TextView

fun TextView.applyFontStyle(fontName: AppFont,size: Float,lineHeight: Float,colorHex: String?
) {
    typeface = fontName.typeface
    textSize = size
    // The extra spacing is the line height minus the size. For example, size 14 with lineHeight 20
    // adds 6.
    setLineSpacing(lineHeight - size, 1f)

    colorHex?.let {
        try {
            setTextColor(Color.parseColor(it))
        } catch (e: IllegalArgumentException) {
        }
    }
}

package com.galrator.utils

import android.graphics.Typeface

/**
 * The two text weights of the module, drawn with the typefaces the host passed to ElteTraApp.init.
 * Without them the view keeps the default typeface.
 */
enum class AppFont {
    REGULAR_STYLE,
    MEDIUM_STYLE;

    val typeface: Typeface?
        get() = when (this) {
            REGULAR_STYLE -> FontTypefacesHolder.fontTypefaces?.fontRegular
            MEDIUM_STYLE -> FontTypefacesHolder.fontTypefaces?.fontMedium
        }
}

/*
 * Holds an optional regular and medium Typeface pair, both null by default.
 */
package com.galrator.remote.model.customFont

import android.graphics.Typeface

data class FontTypefaces(
    val fontRegular: Typeface? = null,
    val fontMedium: Typeface? = null
)

package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.annotation.DrawableRes

/** A sample photo of the photo selection step, marked as a good or a bad example. */
data class PhotoExample(val imageUrl: String, val text: String, val isCorrect: Boolean)

/** A source of the photo (camera or gallery) offered at the bottom of the photo selection step. */
data class BottomOption(val label: String, @DrawableRes val iconRes: Int, val onClick: (() -> Unit)?)

package com.meltemex.gnc2.ui.ai

import androidx.annotation.DrawableRes

/** One entry of the AI screens' bottom sheet: its label, icon and what it opens. */
data class AiOption(
    val title: String?,
    @DrawableRes val iconRes: Int,
    val type: AiChooserItemType,
)

package com.meltemex.gnc2.ui.ai.img2img.home

object Constants {
    /** The waiting screen's button label, also a settings key; no table entry gives the label itself. */
    const val PHOTO_TRANSFORM_SCREEN_BUTTON_LABEL = "Ekranı Gizle"
}

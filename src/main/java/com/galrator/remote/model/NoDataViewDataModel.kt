package com.galrator.remote.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

/**
 * @param title main title.
 * @param titleColor title text color.
 * @param description description text.
 * @param descriptionColor description text color.
 * @param imageSource xml drawable.
 * @param buttonText button text.
 * @param buttonBackgroundAndTextColor background and text color. pair(background color, text color).
 * @param buttonDrawableAndColor button image color and xml drawable. pair(drawable, drawable color).
 * @param isSmallNoDataView whether the small no data view is used.
 * @param onButtonClick button click event for action.
 */

data class NoDataViewDataModel(
    var title: String? = null,
    @AttrRes val titleColor: Int? = null,
    var description: String? = null,
    @AttrRes val descriptionColor: Int? = null,
    @DrawableRes var imageSource: Int? = null,
    val buttonText: String? = null,
    val buttonBackgroundAndTextColor: Pair<Int, Int>? = null,
    val buttonDrawableAndColor: Pair<Int, Int>? = null,
    val isSmallNoDataView: Boolean = false,
    val onButtonClick: (() -> Unit)? = null
)

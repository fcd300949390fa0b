/*
 * Loads a URL into the ImageView with Glide, showing errorRes when loading fails.
 */
package com.galrator.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(
    context: Context,
    url: String?,
    errorRes: Int
) {
    Glide.with(context)
        .load(url)
        .error(errorRes)
        .listener(null)
        .into(this)
}

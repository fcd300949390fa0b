/*
 * Small view helpers that react to empty strings by hiding a view, setting black text with a
 * cached bold asset font, or showing a placeholder icon in place of initials.
 */
package com.galrator.utils

import com.galrator.ElteTraApp

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.eltetra.R

fun hideIfEmpty(view: View, value: String?) {
    // Only hides the view. A non-empty value does not make it visible again.
    if (value.isNullOrEmpty()) {
        view.visibility = View.GONE
    }
}
fun applyBoldFontIfEmpty(view: TextView, nameisAvalible: String) {
    if (nameisAvalible.isEmpty()) {
        view.setTextColor(ContextCompat.getColor(view.context, R.color.black))

        val assetName = "sfprotext_bold.ttf"
        val context = view.context

        val cache = Registry.entries
        // The asset font is loaded only once and kept in Registry.entries under its file name. A
        // load failure is ignored and retried on the next call.
        if (cache.containsKey(assetName)) return

        try {
            val typeface = Typeface.createFromAsset(context.assets, "fonts/$assetName")
            cache[assetName] = typeface
        } catch (e: Exception) {
        }
    }
}

fun setTextOrBackground(view: TextView, nameShortCut: String) {
    if (nameShortCut.isEmpty()) {
        // A null app context or a failure to inflate the icon leaves a null drawable, so the
        // background is cleared.
        val context = ElteTraApp.appContext?.applicationContext
        val drawable: VectorDrawableCompat? = context?.let {
            try {
                VectorDrawableCompat.create(it.resources, R.drawable.ic_nouser, it.theme)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        view.background = drawable
    } else {
        // A non-empty shortcut sets only the text and leaves the background unchanged.
        view.text = nameShortCut
    }
}

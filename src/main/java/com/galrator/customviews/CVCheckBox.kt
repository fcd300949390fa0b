/*
 * MaterialCheckBox whose toggle() does nothing while allowToggle is false, so taps stop changing
 * it, while setChecked still works because it does not go through toggle().
 */
package com.galrator.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

class CVCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : MaterialCheckBox(context, attrs) {
    var allowToggle = true
    fun setToggleEnabled(enabled: Boolean) {
        allowToggle = enabled
    }
    override fun toggle() {
        if (allowToggle) {
            super.toggle()
        }
    }
}

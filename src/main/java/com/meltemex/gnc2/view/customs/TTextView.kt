/*
 * Text view whose default style comes from the theme's tTextViewStyle attribute; @JvmOverloads
 * generates the constructors that layout inflation calls.
 */
package com.meltemex.gnc2.view.customs

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.meltemex.gnc2.R

class TTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.tTextViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {}

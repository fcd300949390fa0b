/*
 * A custom toolbar that inflates cv_toolbar into itself and configures its logo, title, cancel
 * text and back button from CVToolbar XML attributes. The constructor applies these settings in a
 * fixed order, so later steps can override earlier ones. First, turning off isLogo switches to a
 * text layout on white with a black back icon. Next come back button visibility, the title text
 * and cancel visibility. updateToolbar later changes the icon tint, labels and background at
 * runtime from color strings.
 */
package com.galrator.customviews

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import com.galrator.ElteTraApp

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.TintAwareDrawable
import com.galrator.utils.design.DesignUtils
import com.eltetra.R

class CVToolbar : FrameLayout {
    val frameLayout: FrameLayout
    val titleTextView: TextView
    val cancelTextView : TextView
    val backButton : AppCompatImageView

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById lookups below must come after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.cv_toolbar, this)

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.CVToolbar)
        // All three flags default to true when the attribute is missing from XML.
        val isBackButtonVisible =
            styledAttributes.getBoolean(R.styleable.CVToolbar_isBackButtonVisible, true)
        val isLogo = styledAttributes.getBoolean(R.styleable.CVToolbar_isLogo, true)
        val isTvIptalText = styledAttributes.getBoolean(R.styleable.CVToolbar_isTvIptalText, true)
        val titleText = styledAttributes.getString(R.styleable.CVToolbar_titleText)
        frameLayout = findViewById(R.id.framelayout)
        val logoImageView: AppCompatImageView = findViewById(R.id.ivLogo)
        titleTextView = findViewById(R.id.tvTitle)
        cancelTextView = findViewById(R.id.tvIptal)
        backButton = findViewById(R.id.iv_back)

        cancelTextView.applyFontStyle(AppFont.MEDIUM_STYLE, 16F, 20F, null)
        titleTextView.applyFontStyle(AppFont.MEDIUM_STYLE, 16F, 20F, null)

        // Text mode hides the logo and shows both text views. It also recolors the back icon so it
        // stays visible on the white background.
        if (!isLogo) {
            logoImageView.visibility = View.GONE
            titleTextView.visibility = View.VISIBLE
            cancelTextView.visibility = View.VISIBLE
            frameLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

            val unwrappedDrawable = backButton.drawable
            // mutate() gives this view its own drawable state, so the black tint does not spread
            // to other users of the same icon resource.
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable).mutate()
            DrawableCompat.setTint(
                wrappedDrawable,
                ContextCompat.getColor(backButton.context, R.color.black)
            )
            backButton.setImageDrawable(wrappedDrawable)
            if (wrappedDrawable is TintAwareDrawable) {
                backButton.invalidate()
            }
        }


        if (isBackButtonVisible) {
            backButton.visibility = View.VISIBLE
        } else {
            backButton.visibility = View.GONE
        }

        // A non-empty titleText hides the logo even when isLogo is true, so a title always wins
        // over the logo.
        if (!titleText.isNullOrEmpty()) {
            logoImageView.visibility = View.GONE
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = titleText
        }

        // This runs after the isLogo block, so isTvIptalText false hides the cancel text even in
        // text mode.
        if (isTvIptalText){
            cancelTextView.visibility = View.VISIBLE
        }else{
            cancelTextView.visibility = View.GONE
        }


        // Recycle only after every attribute has been read; the TypedArray must not be used after
        // this.
        styledAttributes.recycle()
    }

    /**
     * Colors go through Color.parseColor, so they must be strings it accepts, such as "#RRGGBB" or
     * "#AARRGGBB". ElteTraApp.appContext must be set, otherwise backIcon is null and the !!
     * throws.
     */
    fun updateToolbar(backgroundColor: String?, buttonText: String?, textColor: String) {
        val context = ElteTraApp.appContext

        // The icon is loaded fresh and mutated rather than reusing backButton's current drawable,
        // so any earlier tint is replaced.
        val backIcon = if (context != null) ContextCompat.getDrawable(context, R.drawable.ic_new_back_icon)?.mutate() else null
        DrawableCompat.setTint(backIcon!!, Color.parseColor(textColor))
        backButton.setImageDrawable(backIcon)


        // A null buttonText leaves both labels unchanged; otherwise the title and the cancel text
        // get the same string.
        if (buttonText != null) {
            DesignUtils.setText(titleTextView,buttonText)
        }
        if (buttonText != null) {
            DesignUtils.setText(cancelTextView,buttonText)
        }
        frameLayout.setBackgroundColor(Color.parseColor(backgroundColor))
    }

}

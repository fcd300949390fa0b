/*
 * A button whose colors follow its enabled state, built first from CustomPrimaryButton XML
 * attributes. When enabled it shows a diagonal three-color gradient; when disabled it shows a flat
 * fill, with a matching text color list. When ElteTraApp.template is non-null, the background and
 * text colors are rebuilt from the template's primary-button colors, which replace the XML ones.
 * Such a button is also limited to one line, ellipsized at the end. The initial enabled state
 * comes from isOnlyActive. setButtonStateActive and setButtonStatePassive change it only when
 * passed true.
 */
package com.galrator.customviews

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.galrator.ElteTraApp
import com.galrator.utils.design.DesignUtils
import com.eltetra.R

class CustomPrimaryButton(context: Context, attrs: AttributeSet) :
    AppCompatButton(
        context,
        attrs
    ) {
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomPrimaryButton)
        // Any missing color attribute falls back to DEFAULT_VALUE, which is 0 as an ARGB int, i.e.
        // fully transparent.
        val activeStartColor: Int =
            typedArray.getColor(R.styleable.CustomPrimaryButton_activeStartColor, DEFAULT_VALUE)
        val activeCenterColor: Int =
            typedArray.getColor(R.styleable.CustomPrimaryButton_activeCenterColor, DEFAULT_VALUE)
        val activeEndColor: Int =
            typedArray.getColor(R.styleable.CustomPrimaryButton_activeEndColor, DEFAULT_VALUE)
        val activeTextColor: Int =
            typedArray.getColor(R.styleable.CustomPrimaryButton_activeTextColor, DEFAULT_VALUE)
        val cornerRadius: Float =
            typedArray.getDimension(R.styleable.CustomPrimaryButton_cornerRadius, 0f)
        val passiveTextColor: Int =
            typedArray.getColor(R.styleable.CustomPrimaryButton_passiveTextColor, DEFAULT_VALUE)
        val passiveBackgroundColor: Int =
            typedArray.getColor(R.styleable.CustomPrimaryButton_passiveBackgroundColor, DEFAULT_VALUE)
        val isOnlyActive: Boolean =
            typedArray.getBoolean(R.styleable.CustomPrimaryButton_isOnlyActive, false)
        typedArray.getBoolean(R.styleable.CustomPrimaryButton_isClickableCheck, true)

        typedArray.recycle()

        // Clearing the state list animator removes the theme's press and elevation animation, so
        // only the drawables below change on state.
        stateListAnimator = null

        val activeState = intArrayOf(android.R.attr.state_enabled)
        // A negated attribute id in a state set means "this state must be absent", so passiveState
        // matches a disabled button.
        val passiveState = intArrayOf(-android.R.attr.state_enabled)

        val selector = StateListDrawable()

        val activeColors = intArrayOf(activeStartColor, activeCenterColor, activeEndColor)
        // BL_TR runs the gradient from bottom-left to top-right through start, center and end, in
        // that order.
        val activeBackground =
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                activeColors
            )
        activeBackground.cornerRadius = cornerRadius
        // StateListDrawable uses the first added state set that matches. Enabled is added first
        // and disabled second, so each state picks one drawable.
        selector.addState(activeState, activeBackground)

        val passiveBackground = GradientDrawable()
        passiveBackground.shape = GradientDrawable.RECTANGLE
        passiveBackground.cornerRadius = cornerRadius
        passiveBackground.setColor(passiveBackgroundColor)
        selector.addState(passiveState, passiveBackground)

        background = selector

        // Colors pair with state sets by index: activeTextColor for enabled, passiveTextColor for
        // disabled.
        val textColors = intArrayOf(activeTextColor, passiveTextColor)
        val textStateList = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val textColorStateList = ColorStateList(textStateList, textColors)
        setTextColor(textColorStateList)

        // Without isOnlyActive the button starts disabled and not clickable until
        // setButtonStateActive(true) is called.
        when {
            isOnlyActive -> {
                setButtonStateActive(true)
            }
            else -> {
                setButtonStatePassive(true)
            }
        }

        this@CustomPrimaryButton.applyFontStyle(AppFont.MEDIUM_STYLE, 16f, 19f, null)

        val response = ElteTraApp.template

        if (response != null) {
            // activeState excludes pressed, so pressed needs its own entry, activePressedState.
            // Both entries use the same template colors.
            val activeState = intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed)
            val activePressedState = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
            val passiveState = intArrayOf(-android.R.attr.state_enabled)

            val selector = StateListDrawable()

            // The three colors line up by index with activeState, activePressedState and
            // passiveState.
            val textColorStateList = ColorStateList(
                arrayOf(activeState, activePressedState, passiveState),
                intArrayOf(
                    DesignUtils.parseColor(response.activePrimaryButton?.textColor),
                    DesignUtils.parseColor(response.activePrimaryButton?.textColor),
                    DesignUtils.parseColor(response.passivePrimaryButton?.textColor)
                )
            )
            setTextColor(textColorStateList)

            stateListAnimator = null
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1

            // A null template backgroundColor passes null as the drawable for that state.
            selector.addState(activeState, response.activePrimaryButton?.backgroundColor?.let {
                DesignUtils.createBackground(it)
            })

            selector.addState(activePressedState, response.activePrimaryButton?.backgroundColor?.let {
                DesignUtils.createBackground(it)
            })

            selector.addState(passiveState, response.passivePrimaryButton?.backgroundColor?.let {
                DesignUtils.createBackground(it)
            })

            background = selector
        }
    }

    /**
     * A null or false argument does nothing; only true enables the button and makes it clickable.
     */
    fun setButtonStateActive(isClickableCheck: Boolean?) {
        if (isClickableCheck == true) {
            isEnabled = true
            isClickable = true
        }
    }

    /**
     * A null or false argument does nothing; only true disables the button and makes it not
     * clickable.
     */
    fun setButtonStatePassive(isClickableCheck: Boolean?) {
        if (isClickableCheck == true) {
            isEnabled = false
            isClickable = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0x000000
    }
}

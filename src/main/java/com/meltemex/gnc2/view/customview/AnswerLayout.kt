/*
 * Constraint layout that exposes correct and wrong flags as custom drawable states, so a
 * state-list background can restyle an answer row whenever either flag changes.
 */
package com.meltemex.gnc2.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class AnswerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Changing the flag calls refreshDrawableState, which runs onCreateDrawableState again;
     * setting the same value does nothing.
     */
    var isCorrect: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    var isWrong: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Add 2 for the custom drawable state we're adding below
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        // isCorrect takes precedence: if both flags are true, only STATE_CORRECT is merged, and if
        // neither is set the inherited states pass through unchanged.
        when {
            isCorrect -> View.mergeDrawableStates(drawableState, STATE_CORRECT)
            isWrong -> View.mergeDrawableStates(drawableState, STATE_WRONG)
        }

        return drawableState
    }
}

/*
 * Enumerates the six states the Pikso screen can be in, from input steps to outcomes.
 */
package com.meltemex.gnc2.ui.ai.img2img

enum class PiksoScreen {
    TRANSFORM,
    SELECTION,
    PENDING,
    SUCCESS,
    FAIL,
    BAD_PROMPT,
}

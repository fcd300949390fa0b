/*
 * Pairs each reward button state with its label and enabled flag. Only CLAIM is enabled.
 */
package com.meltemex.gnc2.ui.pro.common.utils

enum class RewardButtonState(val text: String, val enabled: Boolean) {
    CLAIM("Ödülü Al", true),
    LOCKED("Ödül Kilitli", false),
    CLAIMED("Ödül Alındı", false)
}

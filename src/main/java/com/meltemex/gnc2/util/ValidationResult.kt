/*
 * Immutable snapshot of one text's validation outcome and its optional popup.
 */
package com.meltemex.gnc2.util

import com.sysabex.data.network.dto.popup.PopupDto

data class ValidationResult(
    val isValid: Boolean,
    val popup: PopupDto?
)

/*
 * Mutable state for one text that a validation block edits; it starts valid with no popup.
 */
package com.meltemex.gnc2.util

import com.sysabex.data.network.dto.popup.PopupDto

class ValidationBuilder(val text: String) {
    var isValid: Boolean = true
    var popup: PopupDto? = null
}

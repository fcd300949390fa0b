/*
 * Two button styles; ButtonDto falls back to FILLED when none is given.
 */
package com.sysabex.data.network.dto.button

enum class ButtonType {
    FILLED,
    OUTLINED,
}

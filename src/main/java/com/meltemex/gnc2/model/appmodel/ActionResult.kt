/*
 * Mutable outcome holder: success stays false until set, and message may remain null.
 */
package com.meltemex.gnc2.model.appmodel

class ActionResult {
    var success: Boolean = false
    var message: String? = null
}

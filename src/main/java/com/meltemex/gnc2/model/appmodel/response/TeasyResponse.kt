/*
 * Pairs an optional TeasyNotification with a success flag and message; success is nullable, so
 * unset is distinct from false.
 */
package com.meltemex.gnc2.model.appmodel.response

class TeasyResponse {
    var notification: TeasyNotification? = null
    var success: Boolean? = null
    var message: String? = null
}

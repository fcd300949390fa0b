/*
 * Wraps a single non-null deepLink string in a data class.
 */
package com.meltemex.gnc2.model.appmodel.response

data class DeeplinkResponse (
    val deepLink: String,
)

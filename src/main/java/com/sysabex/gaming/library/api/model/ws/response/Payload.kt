/*
 * Pairs a mutable, untyped data value with a required Meta.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class Payload(
    var data: Any? = null,
    var meta: Meta
)

/*
 * Holds an agreement's type, title and text plus mutable required and accepted flags.
 */
package com.galrator.remote.model

data class ShownAgreementModel(
    val type: String? = null,
    val title: String? = null,
    val content: String? = null,
    var isRequired: Boolean? = null,
    var isAccepted: Boolean = false
)

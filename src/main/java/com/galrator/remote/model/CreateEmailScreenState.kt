/*
 * Holds an email text and three nullable checkbox flags, defaulting to empty or false.
 */
package com.galrator.remote.model

data class CreateEmailScreenState(
    val emailText: String? = "",
    val personalDataCheckBox: Boolean? = false,
    val userAgreementCheckBox: Boolean? = false,
    val receiveMessageCheckBox: Boolean? = false,
)

/*
 * Carries one agreement's acceptance flag and type string, which Gson serializes for registration.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class RegisterAgreementRequestModel(
    @SerializedName("isAccepted") val isAccepted: Boolean,
    @SerializedName("type") val type: String,
)

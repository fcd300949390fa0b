/*
 * Bundles the registration data sent to the server, and Gson writes each property under its
 * annotated JSON key.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

/**
 * Only cardValidationId and agreements have defaults (null), so callers may leave them out.
 */
data class RegisterRequest(
    @SerializedName("requestHeader") val requestHeader: RequestHeader?,
    @SerializedName("askPinBeforePurchase") val askPinBeforePurchase: Int,
    @SerializedName("email") val email: String,
    @SerializedName("eulaId") val eulaId: String,
    @SerializedName("pin") val pin: String,
    @SerializedName("cardValidationId") val cardValidationId: String? = null,
    @SerializedName("agreements") val agreements: List<RegisterAgreementRequestModel>? = null,
)

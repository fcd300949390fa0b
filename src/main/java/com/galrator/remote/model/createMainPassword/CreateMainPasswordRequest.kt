/*
 * Gson turns this class into the JSON body that sets the main password, using each @SerializedName
 * as the key.
 */
package com.galrator.remote.model.createMainPassword

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

/**
 * The validation id and both passwords may be null and are sent as given.
 */
data class CreateMainPasswordRequest(
    @SerializedName("mainPassValidationId")
    val mainPassValidationId: String?,
    @SerializedName("mainPassword")
    val mainPassword: String?,
    @SerializedName("mainPasswordRepeat")
    val mainPasswordRepeat: String?,
    @SerializedName("requestHeader")
    val requestHeader : RequestHeader
)

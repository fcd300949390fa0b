/*
 * Gson fills this class from the main-password reply by each @SerializedName key.
 */
package com.galrator.remote.model.createMainPassword

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.AuthState
import com.galrator.remote.model.base.ResponseHeader

/**
 * authState is the only var, so it can be reassigned after parsing.
 */
data class CreateMainPasswordResponse(
    @SerializedName("responseHeader")
    val responseHeader: ResponseHeader,
    @SerializedName("authState")
    var authState: AuthState? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean?
)

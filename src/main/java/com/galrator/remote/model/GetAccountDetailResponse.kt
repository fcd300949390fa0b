/*
 * Gson maps the account detail reply onto one typed field per JSON key.
 */
package com.galrator.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

/**
 * Only msisdn is declared nullable, but Gson fills fields by reflection rather than through the
 * constructor, so a missing key leaves null, false or 0 even in non-null fields.
 */
@Keep
data class GetAccountDetailResponse(
    @SerializedName("responseHeader") val responseHeader: ResponseHeader,
    @SerializedName("address") val address: String,
    @SerializedName("dateOfBirth") val dateOfBirth: String,
    @SerializedName("email") val email: String,
    @SerializedName("isEmailVerified") val isEmailVerified: Boolean,
    @SerializedName("tckn") val tckn: String,
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("responseType") val responseType: Int
)

/*
 * Parcelable agreement carrying an optional required flag and an optional list of content parts.
 */
package com.galrator.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgreementResponseModel(
    val isRequired: Boolean? = null,
    val contentParts: List<AgreementContentPartApiResponseModel>? = null
) : Parcelable

/*
 * Parcelable agreement section carrying optional type, title and content, plus a mutable checked
 * flag that defaults to false.
 */
package com.galrator.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgreementContentPartApiResponseModel(
    val type: String? = null,
    val title: String? = null,
    val content: String? = null,
    var isChecked: Boolean? = false
) : Parcelable

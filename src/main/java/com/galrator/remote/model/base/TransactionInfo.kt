/*
 * Carries the metadata of one remote transaction (application, version, mode, auth token,
 * timestamp and id) as nullable, mutable strings that Gson reads and writes under JSON keys of the
 * same names. Because it is Parcelable, it can be passed between Android components in a Bundle.
 */
package com.galrator.remote.model.base

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the primary-constructor properties, so all seven fields
 * are written and restored.
 */
@Parcelize
data class TransactionInfo(
    @SerializedName("application") var application: String? = null,
    @SerializedName("applicationVersion") var applicationVersion: String? = null,
    @SerializedName("authToken") var authToken: String? = null,
    @SerializedName("mode") var mode: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("transactionDateTime") var transactionDateTime: String? = null,
    @SerializedName("transactionId") var transactionId: String? = null
) : Parcelable {


    /**
     * Prints every field, authToken included, in the same form a data class generates.
     */
    override fun toString(): String {
        return "TransactionInfo(application=$application, applicationVersion=$applicationVersion, authToken=$authToken, " +
            "mode=$mode, version=$version, transactionDateTime=$transactionDateTime, transactionId=$transactionId)"
    }

}

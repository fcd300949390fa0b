/*
 * Holds the two date strings nested under sendOtp in CheckAuthStateResponse, both nullable and
 * kept as raw text.
 */
package com.galrator.remote.model.checkauthstate

import com.google.gson.annotations.SerializedName

data class ExpireReclaimDate(

    @SerializedName("expireDate")
    val expireDate: String? = null,
    @SerializedName("reclaimDate")
    val reclaimDate: String? = null
){
    /**
     * The output matches a data class's default text, so a null date prints as null.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("ExpireReclaimDate(expireDate=")
            .append(expireDate)
            .append(", reclaimDate=")
            .append(reclaimDate)
            .append(')')
            .toString()
    }
}

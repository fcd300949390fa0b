/*
 * Gson maps the JSON key return_code to returnCode, alongside message.
 */
package com.sysabex.gaming.library.api.model.ws.response

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName(value = "return_code")
    val returnCode: Int,
    val message: String
)

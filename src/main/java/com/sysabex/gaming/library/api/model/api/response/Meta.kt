/*
 * Carries a message and a return code, which Gson reads from the JSON key return_code.
 */
package com.sysabex.gaming.library.api.model.api.response

import com.google.gson.annotations.SerializedName

data class Meta(val message: String = "", @SerializedName("return_code") val returnCode: Int = -1)

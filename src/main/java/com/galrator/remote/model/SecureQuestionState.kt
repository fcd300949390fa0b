/*
 * Gson reads the JSON strings "0" to "3" as these states, and any other value deserializes to
 * null.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

enum class SecureQuestionState {
    @SerializedName("0")
    DISABLED,

    @SerializedName("1")
    CREATE_NEW,

    @SerializedName("2")
    COMPLETED,

    @SerializedName("3")
    BLOCKED
}

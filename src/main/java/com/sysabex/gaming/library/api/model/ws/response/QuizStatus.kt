/*
 * Quiz states, which Gson reads and writes as the JSON strings "0", "1" and "2".
 */
package com.sysabex.gaming.library.api.model.ws.response

import com.google.gson.annotations.SerializedName

enum class QuizStatus {
    @SerializedName("0")
    INITIAL,

    @SerializedName("1")
    COMPLETED,

    @SerializedName("2")
    CANCELED
}

/*
 * Lists the four question kinds, which Gson maps from the JSON strings "0" to "3".
 */
package com.sysabex.gaming.library.api.model.ws.response

import com.google.gson.annotations.SerializedName

enum class QuestionType {
    @SerializedName("0")
    SONG_QUESTION,

    @SerializedName("1")
    VIDEO_QUESTION,

    @SerializedName("2")
    TEXT_QUESTION,

    @SerializedName("3")
    IMAGE_QUESTION
}

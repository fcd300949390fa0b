/*
 * Gson reads the JSON strings "0" and "1" as these constants.
 */
package com.sysabex.gaming.library.api.model.ws.response

import com.google.gson.annotations.SerializedName

enum class GameType {
    @SerializedName("0")
    CASUAL_GAME,

    @SerializedName("1")
    CHALLENGE_GAME
}

package com.sysabex.gaming.library.api.model.ws.response

/**
 * These are game states, each paired with a fixed integer status code from 0 to 5.
 */
enum class GameStatus(val status: Int) {
    FRESH_START(0),
    STARTED_BEFORE(1),
    USE_GAME_LIFE(2),
    USE_PROFILE_LIFE(3),
    NEED_LIFE(4),
    MAXLIVE_COUNT_EXCEEDED(5),
}

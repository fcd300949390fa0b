/*
 * Holds quiz setup values; when not given, gameId defaults to -1 and the counts default to 0.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class QuizInfo(
    val numberOfQuestions: Int = 0,
    val remainingExtraLives: Int = 0,
    val gameType: GameType,
    val remainingProfileLives: Int = 0,
    val startQuizInfo: String = "",
    val gameId: Int = -1
)

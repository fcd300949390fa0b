/*
 * Groups a start-game result: a required game status plus optional quiz, state and error code.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class StartGameCallback(
    var startQuiz: QuizInfo? = null,
    var quizState: QuizState? = null,
    var gameStatus: GameStatus,
    var errorCode: ErrorCode? = null
)

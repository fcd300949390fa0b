/*
 * Maps a message's app and cmd codes to an ExceptionType, following the same Command ordinals that
 * PayloadDeserializer uses to pick data classes.
 */
@file:JvmName("ExceptionsKt")

package com.sysabex.gaming.library.common.exceptions

import com.sysabex.gaming.library.common.constant.Command

fun getException(app: Int, cmd: Int): ExceptionType {
    // Commands are compared only when app is nonzero. App 0 falls back to SERVER, and so does a
    // command with no branch here, such as GET_MEDIA_URL (ordinal 7). Example: app 1 with cmd 2
    // gives SEND_ANSWER.
    return if (app != 0 && cmd == Command.START_QUIZ.ordinal) {
        ExceptionType.START_QUIZ
    } else if (app != 0 && cmd == Command.GET_QUESTION.ordinal) {
        ExceptionType.GET_QUESTION
    } else if (app != 0 && cmd == Command.SEND_ANSWER.ordinal) {
        ExceptionType.SEND_ANSWER
    } else if (app != 0 && cmd == Command.GET_LEADER_BOARD.ordinal) {
        ExceptionType.GET_LEADER_BOARD
    } else if (app != 0 && cmd == Command.GET_QUIZ_STATE.ordinal) {
        ExceptionType.GET_QUIZ_STATE
    } else if (app != 0 && cmd == Command.GET_QUIZ_STATISTIC.ordinal) {
        ExceptionType.GET_QUIZ_STATISTIC
    } else if (app != 0 && cmd == Command.END_GAME.ordinal) {
        ExceptionType.END_GAME
    } else {
        ExceptionType.SERVER
    }
}

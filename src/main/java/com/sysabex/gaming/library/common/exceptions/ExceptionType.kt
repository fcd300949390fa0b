/*
 * Error categories for QuizException; the per-command entries are chosen by getException from a
 * message's app and cmd codes.
 */
package com.sysabex.gaming.library.common.exceptions

enum class ExceptionType {
    SERVER,
    CLIENT,
    UNAUTHORIZED,
    START_QUIZ,
    GET_QUESTION,
    SEND_ANSWER,
    GET_LEADER_BOARD,
    GET_QUIZ_STATE,
    GET_QUIZ_STATISTIC,
    END_GAME,
    TIMEOUT,
    SEND_QUIZ,
}

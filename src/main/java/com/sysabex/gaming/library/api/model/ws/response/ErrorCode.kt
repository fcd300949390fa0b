/*
 * Pairs each error kind with an integer code in errorCode; no lookup from a code back to its
 * constant exists here.
 */
package com.sysabex.gaming.library.api.model.ws.response

enum class ErrorCode(val errorCode: Int) {
    UNKNOWN_ERROR(1),
    ANSWER_TOOLATE_EXCEPTION(2),
    QUIZ_LIMIT_PER_GAME_EXCEEDED(3),
    END_GAME_INVALID_QUIZ_STATUS(4),
    ACTIVE_QUIZ_FROMOTHERDEVICE_EXCEPTION(5),
    QUESTION_TOOLATEAFTERMEDIA_EXCEPTION(6),
    UNAUTHORIZED(401),
    TIMEOUT(408),


}

/*
 * Wraps a string code for the API side of an error, given either directly or derived from a
 * gaming-library ExceptionType; BicevapError pairs it with a BicevapErrorCode.
 */
package com.meltemex.gnc2.view.fragment.bicevap

import com.sysabex.gaming.library.common.exceptions.ExceptionType

class BicevapAPICode constructor(val code: String) {
    constructor(exceptionType: ExceptionType): this(exceptionCode(exceptionType))

    companion object {
        const val GAME_LIST_EMPTY = "997"

        // Maps each listed exception type to a fixed string, e.g. TIMEOUT gives "408" and
        // SEND_QUIZ gives "-1"; SERVER, GET_QUIZ_STATE and any unmatched type keep the initial
        // "1".
        fun exceptionCode(exceptionType: ExceptionType): String {
            var error = "1"
            when (exceptionType) {
                ExceptionType.CLIENT -> error = "998"
                ExceptionType.SERVER, ExceptionType.GET_QUIZ_STATE -> error = "1"
                ExceptionType.UNAUTHORIZED -> error = "401"
                ExceptionType.START_QUIZ -> error = "5"
                ExceptionType.GET_QUESTION -> error = "6"
                ExceptionType.SEND_ANSWER -> error = "9"
                ExceptionType.GET_LEADER_BOARD -> error = "4"
                ExceptionType.GET_QUIZ_STATISTIC -> error = "3"
                ExceptionType.END_GAME -> error = "10"
                ExceptionType.TIMEOUT -> error = "408"
                ExceptionType.SEND_QUIZ -> error = "-1"
            }

            return error
        }
    }
}

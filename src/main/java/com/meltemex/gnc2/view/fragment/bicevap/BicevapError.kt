/*
 * Pairs a display error code with an API code; the QuizException constructor resolves both, and an
 * unrecognised numeric code becomes UNKNOWN.
 */
package com.meltemex.gnc2.view.fragment.bicevap

import com.sysabex.gaming.library.common.exceptions.QuizException

class BicevapError constructor(val errorCode: BicevapErrorCode, val apiCode: BicevapAPICode) {
    constructor(quizException: QuizException) : this(
        BicevapErrorCode.getByCode(quizException.errorCode),
        BicevapAPICode(quizException.type)
    )
}

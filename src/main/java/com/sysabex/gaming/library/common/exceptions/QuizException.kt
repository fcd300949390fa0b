/*
 * Exception that wraps exception as its cause and adds a title, a type and an errorCode; omitted
 * arguments default to CLIENT, code 1 and a title read through QuizModule.
 */
package com.sysabex.gaming.library.common.exceptions

import com.sysabex.gaming.library.R
import com.sysabex.gaming.library.di.QuizModule

class QuizException(
    val title: String = QuizModule.getString(R.string.default_exception_title),
    val type: ExceptionType = ExceptionType.CLIENT,
    val exception: Exception = Exception(QuizModule.getString(R.string.default_exception_title)),
    val errorCode: Int = 1
) : Exception(exception)

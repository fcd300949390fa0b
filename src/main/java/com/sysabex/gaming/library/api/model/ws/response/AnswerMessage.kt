/*
 * Wraps an optional QuestionResult payload, which is null when none is supplied.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class AnswerMessage(
    val answerPayload:QuestionResult?=null
)

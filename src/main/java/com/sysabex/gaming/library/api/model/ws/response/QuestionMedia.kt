/*
 * Media-only view of a question: id, type, media string and order, with type defaulting to
 * TEXT_QUESTION.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class QuestionMedia (
        val id: Long,
        val questionType: QuestionType = QuestionType.TEXT_QUESTION,
        val media: String = "",
        val order: Int?
)

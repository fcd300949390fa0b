/*
 * Holds one quiz question with its text, type, media, answer time, remaining life counts, active
 * flags, answers and owning QuizApplication.
 */
package com.sysabex.gaming.library.api.model.ws.response

import com.sysabex.gaming.library.api.model.api.response.QuizApplication

/**
 * Every field except id, order, both life counts and quizApplication has a default, so those five
 * must always be passed, even when null.
 */
data class Question (
        val id: Long?,
        val order: Int?,
        val questionText: String? = "",
        val questionType: QuestionType? = QuestionType.TEXT_QUESTION,
        val media: String? = "",
        val answerTimeSeconds: Long? = 0L,
        val questionName: String? = "",
        val remainingExtraLives: Int?,
        val remainingProfileLives: Int?,
        val active: Boolean = false,
        val maxLiveCountExceeded: Boolean = false,
        val quizApplication: QuizApplication,
        val answers: List<Answer>? = emptyList()
)

/*
 * Conversion helpers that turn a Question into a QuestionMedia and a dp value into pixels.
 */
@file:JvmName("ExtensionsKt")

package com.meltemex.gnc2.view.fragment.bicevap

import android.content.Context

import com.sysabex.gaming.library.api.model.ws.response.Question
import com.sysabex.gaming.library.api.model.ws.response.QuestionMedia
import com.sysabex.gaming.library.api.model.ws.response.QuestionType

/**
 * Null fields fall back to 0L, SONG_QUESTION, an empty string and 0.
 */
fun Question.toQuestionMedia(): QuestionMedia =
    QuestionMedia(
        id ?: 0L,
        questionType ?: QuestionType.SONG_QUESTION,
        media ?: "",
        order ?: 0
    )

/**
 * toInt truncates toward zero, so 10dp at density 2.75 gives 27px rather than 28.
 */
fun Context.dpToPx(dp: Float): Int {
    val displayMetrics = resources.displayMetrics
    return (dp * displayMetrics.density).toInt()
}

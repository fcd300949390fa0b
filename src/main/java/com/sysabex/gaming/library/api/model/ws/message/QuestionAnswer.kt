/*
 * Pairs a question number with an answer that stays null when no answer is given.
 */
package com.sysabex.gaming.library.api.model.ws.message

data class QuestionAnswer(val question: Int, val answer: Int? = null)

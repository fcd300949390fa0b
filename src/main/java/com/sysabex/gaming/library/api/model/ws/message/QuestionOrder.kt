/*
 * Wraps a single question number, which may be null.
 */
package com.sysabex.gaming.library.api.model.ws.message

data class QuestionOrder(val question: Int?)

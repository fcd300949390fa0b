/*
 * Mutable holder for a question, its media or an ErrorCode; all three fields start null.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class QuestionChainCallback(
        var questionMedia: QuestionMedia? = null,
        var question: Question? = null,
        var errorCode: ErrorCode? = null
)

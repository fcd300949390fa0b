/*
 * Wraps an optional Question payload; a message built with no arguments carries null.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class QuestionMessage (
        val questionPayload: Question? = null)

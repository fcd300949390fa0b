/*
 * Serializes a QuestionAnswer through a fresh plain Gson, which has no custom serializer
 * registered and so cannot call back into this one. The answer key is then dropped when answer is
 * null.
 */
package com.sysabex.gaming.library.common.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.sysabex.gaming.library.api.model.ws.message.QuestionAnswer
import java.lang.reflect.Type

class QuestionAnswerSerializer : JsonSerializer<QuestionAnswer> {
    override fun serialize(questionAnswer: QuestionAnswer?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonTree: JsonObject = GsonBuilder().create().toJsonTree(questionAnswer) as JsonObject
        // When answer is null, the sent object has no answer field at all rather than an explicit
        // null.
        if (questionAnswer?.answer == null) {
            jsonTree.remove("answer")
        }
        return jsonTree
    }
}

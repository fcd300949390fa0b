/*
 * Turns socket JSON into a Message, then rebuilds its pyld as a Payload whose data is parsed into
 * the model class chosen by the message's app and cmd codes. The envelope is read with a plain
 * Gson that has no adapter registered, so this deserializer is not re-entered, and pyld is then
 * rebuilt from the raw JSON tree. When pyld is absent, or its data is JSON null, the message keeps
 * pyld exactly as the envelope parse left it.
 */
package com.sysabex.gaming.library.common.util

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sysabex.gaming.library.api.model.ws.response.ClaimReward
import com.sysabex.gaming.library.api.model.ws.response.GameScore
import com.sysabex.gaming.library.api.model.ws.response.LeaderBoard
import com.sysabex.gaming.library.api.model.ws.response.Location
import com.sysabex.gaming.library.api.model.ws.response.Message
import com.sysabex.gaming.library.api.model.ws.response.Meta
import com.sysabex.gaming.library.api.model.ws.response.Payload
import com.sysabex.gaming.library.api.model.ws.response.Question
import com.sysabex.gaming.library.api.model.ws.response.QuestionMedia
import com.sysabex.gaming.library.api.model.ws.response.QuestionResult
import com.sysabex.gaming.library.api.model.ws.response.QuestsAndRewards
import com.sysabex.gaming.library.api.model.ws.response.QuizInfo
import com.sysabex.gaming.library.api.model.ws.response.QuizState
import com.sysabex.gaming.library.common.constant.Command
import java.lang.reflect.Type

class PayloadDeserializer : JsonDeserializer<Message> {
    val gson: Gson = Gson()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Message {
        // The envelope is parsed first because app and cmd decide which class the data is parsed
        // into below.
        val message: Message = gson.fromJson(json, Message::class.java)
        var data: Any? = null
        val jsonObject: JsonObject? = json?.asJsonObject
        if (jsonObject != null) {
            if (jsonObject.has("pyld")) {
                val jsonPayloadObject: JsonObject = jsonObject.getAsJsonObject("pyld")
                // With a data key, data and meta are both parsed; without one, the branch below
                // builds a Payload from meta alone.
                if (jsonPayloadObject.has("data")) {
                    val dataJsonElement: JsonElement = jsonPayloadObject.get("data")
                    val metaJsonElement = jsonPayloadObject.get("meta")
                    if (dataJsonElement != null && !dataJsonElement.isJsonNull) {
                        // Re-serializes the data subtree to JSON text, so Gson can parse it again
                        // as the class chosen below.
                        val jsonString: String? = dataJsonElement.toString()
                        if (jsonString != null) {
                            if (jsonString.isNotEmpty()) {
                                // A nonzero app matches cmd against Command ordinals; for example,
                                // cmd 3 yields a List<LeaderBoard>. A cmd with no matching ordinal
                                // (10 or above) leaves data null, but meta is still attached.
                                if (message.app != 0) {
                                    when {
                                        message.cmd == Command.START_QUIZ.ordinal -> {
                                            data = gson.fromJson(jsonString, QuizInfo::class.java)
                                        }
                                        message.cmd == Command.GET_QUESTION.ordinal -> {
                                            data = gson.fromJson(jsonString, Question::class.java)
                                        }
                                        message.cmd == Command.SEND_ANSWER.ordinal -> {
                                            data = gson.fromJson(jsonString, QuestionResult::class.java)
                                        }
                                        message.cmd == Command.GET_LEADER_BOARD.ordinal -> {
                                            // The TypeToken keeps the List element type, which a
                                            // class literal would lose, so entries become
                                            // LeaderBoard objects rather than maps.
                                            data = gson.fromJson(jsonString, object : TypeToken<List<LeaderBoard>>() {}.type)
                                        }
                                        message.cmd == Command.GET_QUIZ_STATE.ordinal -> {
                                            data = gson.fromJson(jsonString, QuizState::class.java)
                                        }
                                        message.cmd == Command.GET_QUIZ_STATISTIC.ordinal -> {
                                            data = gson.fromJson(jsonString, GameScore::class.java)
                                        }
                                        message.cmd == Command.END_GAME.ordinal -> {
                                            // END_GAME data has the same shape as GET_QUIZ_STATE,
                                            // so both are parsed as QuizState.
                                            data = gson.fromJson(jsonString, QuizState::class.java)
                                        }
                                        message.cmd == Command.GET_MEDIA_URL.ordinal -> {
                                            data = gson.fromJson(jsonString, QuestionMedia::class.java)
                                        }
                                        message.cmd == Command.GET_QUESTS_AND_REWARDS.ordinal -> {
                                            data = gson.fromJson(jsonString, QuestsAndRewards::class.java)
                                        }
                                        message.cmd == Command.CLAIM_REWARD.ordinal -> {
                                            data = gson.fromJson(jsonString, ClaimReward::class.java)
                                        }
                                    }
                                } else if (message.cmd == 1) {
                                    // With app 0, only cmd 1 has a data class (Location); every
                                    // other app-0 command keeps data null.
                                    data = gson.fromJson(jsonString, Location::class.java)
                                }
                                // Meta is parsed on every path that has data, so pyld gets a
                                // Payload even when no class matched and data stayed null.
                                val meta: Meta = gson.fromJson(metaJsonElement.toString(), Meta::class.java)
                                message.pyld = Payload(data,meta)
                            } else {
                                val responseJsonString: String? = metaJsonElement.toString()
                                message.pyld = createEmptyDataResponse(responseJsonString)
                            }
                        }
                    }
                } else if (jsonPayloadObject.has("meta")) {
                    // A pyld that holds meta but no data key becomes a Payload with null data.
                    val responseJsonString: String? = jsonPayloadObject.get("meta").toString()
                    message.pyld = createEmptyDataResponse(responseJsonString)
                }
            }
        }
        // The result may still carry the envelope's own pyld when pyld is absent, holds neither
        // data nor meta, or has data set to JSON null.
        return message
    }

    /**
     * Builds a Payload with null data from meta JSON text; it is shared by both meta-only paths
     * above.
     */
    private fun createEmptyDataResponse(metaJsonString: String?): Payload {
        val meta: Meta = gson.fromJson(metaJsonString, Meta::class.java)
        return Payload(null, meta)
    }
}

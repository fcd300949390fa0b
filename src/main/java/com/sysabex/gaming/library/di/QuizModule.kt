/*
 * Keeps the quiz library's shared objects and opens its WebSocket. initialize must run first: it
 * sets the application, environment and preferences, which getString, okHttpClient and
 * createSocket then read, and reading an unset lateinit property throws. gson is ready as soon as
 * the object loads and serves both the preferences manager and the socket's message parsing. The
 * HTTP client is built on first use, and its interceptor reads the preferences. createSocket turns
 * the socket's callbacks into values on two channels.
 */
package com.sysabex.gaming.library.di

import android.app.Application
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sysabex.gaming.library.Quiz
import com.sysabex.gaming.library.api.model.ws.message.QuestionAnswer
import com.sysabex.gaming.library.api.model.ws.response.Message
import com.sysabex.gaming.library.common.constant.Environment
import com.sysabex.gaming.library.common.util.PayloadDeserializer
import com.sysabex.gaming.library.common.util.QuestionAnswerSerializer
import com.sysabex.gaming.library.common.util.SocketHeaderInterceptor
import com.sysabex.gaming.library.data.ws.status.ConnectionStatus
import com.sysabex.gaming.library.manager.QuizPreferencesManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Holds what the quiz library shares: the application, the environment, Gson, the HTTP client and the
 * preferences. Quiz.initialize fills it before any Quiz is made.
 */
object QuizModule {
    lateinit var application: Application
        private set
    lateinit var environment: Environment
        private set
    lateinit var preferencesManager: QuizPreferencesManager
        private set

    /**
     * Message is read through PayloadDeserializer and QuestionAnswer is written through
     * QuestionAnswerSerializer; every other type uses Gson's defaults.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Message::class.java, PayloadDeserializer())
        .registerTypeAdapter(QuestionAnswer::class.java, QuestionAnswerSerializer())
        .create()

    /**
     * Built lazily so the interceptor gets the preferences manager that initialize set; touching
     * it before initialize throws.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(SocketHeaderInterceptor(gson, preferencesManager)).build()
    }

    /**
     * Each call replaces the shared state and returns a new Quiz; the platform id is saved before
     * that Quiz exists.
     */
    fun initialize(application: Application, platformId: Int, env: Environment): Quiz {
        this.application = application
        environment = env
        preferencesManager = QuizPreferencesManager(application, gson)
        preferencesManager.savePlatformId(platformId)
        return Quiz()
    }

    fun getString(@StringRes id: Int): String = application.getString(id)

    /**
     * Opens the socket on the environment's WSS address. Every text frame goes to messageChannel as a Message,
     * every state change to connectionChannel; both sends wait until the manager's loops take them.
     */
    fun createSocket(messageChannel: Channel<Message>, connectionChannel: Channel<ConnectionStatus>): WebSocket =
        okHttpClient.newWebSocket(Request.Builder().url(environment.wsUrl).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                runBlocking { connectionChannel.send(ConnectionStatus.CONNECTED) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // A frame that Gson cannot parse, or that parses to null, is dropped without
                // notice.
                val message = runCatching { gson.fromJson(text, Message::class.java) }.getOrNull() ?: return
                runBlocking { messageChannel.send(message) }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                runBlocking { connectionChannel.send(ConnectionStatus.DISCONNECTING) }
                // Answering with the same code and reason completes the close handshake, after
                // which onClosed reports DISCONNECTED.
                webSocket.close(code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                runBlocking { connectionChannel.send(ConnectionStatus.DISCONNECTED) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A 401 answer to the upgrade gives UNAUTHORIZED, and anything else, including no
                // response at all, gives FAILED. OkHttp calls no onClosed after onFailure, so
                // DISCONNECTED is sent here, after the cause.
                val status = if (response?.code == 401) ConnectionStatus.UNAUTHORIZED else ConnectionStatus.FAILED
                runBlocking {
                    connectionChannel.send(status)
                    connectionChannel.send(ConnectionStatus.DISCONNECTED)
                }
            }
        })
}

/*
 * Sends quiz commands over a WebSocket and routes each reply to the caller's callback. observe()
 * starts two coroutines: one reads replies from messageChannel, the other reads connection events
 * from connectionChannel. Then it creates the socket. Every request goes through
 * sendMessageWithCallback. That method sends at once when the socket is connected, queues the
 * request while a reconnection is awaited, or reports an error. Shared state (connectionStatus,
 * the single pending callback, lastCall and requestList) ties these paths together. A CONNECTED
 * event after a wait replays the pending work.
 */
package com.sysabex.gaming.library.data.ws

import com.sysabex.gaming.library.Quiz
import com.sysabex.gaming.library.R
import com.sysabex.gaming.library.api.model.ws.message.QuestionAnswer
import com.sysabex.gaming.library.api.model.ws.message.QuestionOrder
import com.sysabex.gaming.library.api.model.ws.response.ClaimReward
import com.sysabex.gaming.library.api.model.ws.response.GameScore
import com.sysabex.gaming.library.api.model.ws.response.LeaderBoard
import com.sysabex.gaming.library.api.model.ws.response.Message
import com.sysabex.gaming.library.api.model.ws.response.Payload
import com.sysabex.gaming.library.api.model.ws.response.Question
import com.sysabex.gaming.library.api.model.ws.response.QuestionMedia
import com.sysabex.gaming.library.api.model.ws.response.QuestionResult
import com.sysabex.gaming.library.api.model.ws.response.QuestsAndRewards
import com.sysabex.gaming.library.api.model.ws.response.QuizInfo
import com.sysabex.gaming.library.api.model.ws.response.QuizState
import com.sysabex.gaming.library.common.constant.Command
import com.sysabex.gaming.library.common.exceptions.ExceptionType
import com.sysabex.gaming.library.common.exceptions.QuizException
import com.sysabex.gaming.library.common.util.ResponseTimer
import com.sysabex.gaming.library.data.rest.request.ClaimRewardRequest
import com.sysabex.gaming.library.data.rest.request.RewardRequest
import com.sysabex.gaming.library.data.ws.status.ConnectionStatus
import com.sysabex.gaming.library.di.QuizModule
import com.sysabex.gaming.library.domain.QuizStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import okhttp3.WebSocket
import kotlin.coroutines.CoroutineContext

internal class QuizSocketManager : CoroutineScope {
    /**
     * Coroutines launched by this class run on the IO dispatcher through this scope.
     */
    private val delegate = CoroutineScope(Dispatchers.IO)
    /**
     * Unbuffered channels are rendezvous channels: a sender suspends until a receiver takes the
     * value, so both readers must be running for the socket side to make progress.
     */
    private val messageChannel = Channel<Message>()
    private val connectionChannel = Channel<ConnectionStatus>()
    private var quizSocketService: WebSocket? = null
    private var listener: QuizStateListener? = null
    private val preferencesManager = QuizModule.preferencesManager
    private var connectionStatus = ConnectionStatus.DISCONNECTED
    /**
     * Only one reply callback is held at a time, so each new request replaces the callback of any
     * earlier request still awaiting its reply.
     */
    private var callback: ((Message) -> Unit)? = null
    private var exception: QuizException = QuizException()
    private val requestList = mutableListOf<() -> Unit>()
    private var lastApp = -1
    private var lastCommand = -1
    /**
     * Holds the most recent sent request so it can be replayed after reconnection; observeMessage
     * clears it when an ordinary reply arrives.
     */
    private var lastCall: (() -> Unit)? = null

    override val coroutineContext: CoroutineContext get() = delegate.coroutineContext

    /**
     * The readers are launched before the socket is created so that early connection events and
     * messages have a consumer.
     */
    fun observe() {
        observeMessage()
        observeEvent()
        create()
    }

    fun create() {
        quizSocketService = QuizModule.createSocket(messageChannel, connectionChannel)
    }

    private fun observeEvent() = launch {
        for (connectionState in connectionChannel) {
            // While waiting, only CONNECTED ends the wait. Other states are ignored and the
            // listener is not told of them or of that CONNECTED.
            if (connectionStatus == ConnectionStatus.WAIT_FOR_CONNECTION) {
                if (connectionState == ConnectionStatus.CONNECTED && connectionStatus == ConnectionStatus.WAIT_FOR_CONNECTION) {
                    connectionStatus = connectionState
                    runWaitingRequest()
                }
            } else {
                connectionStatus = connectionState
                if (connectionStatus == ConnectionStatus.DISCONNECTED) {
                    // Dropping the socket here makes later requests report a connection error
                    // until create() is called again.
                    quizSocketService = null
                }
                listener?.onConnectionChanged(connectionStatus)
            }
        }
    }

    private fun observeMessage() = launch {
        for (message in messageChannel) {
            lastApp = message.app
            lastCommand = message.cmd
            when {
                // A message with app 0 and cmd 1 or 10 puts the manager into the waiting state, so
                // the next CONNECTED event triggers runWaitingRequest; lastCall is kept for that
                // replay.
                lastApp == 0 && lastCommand == 1 -> connectionStatus = ConnectionStatus.WAIT_FOR_CONNECTION
                lastApp == 0 && lastCommand == 10 -> connectionStatus = ConnectionStatus.WAIT_FOR_CONNECTION
                else -> {
                    lastCall = null
                }
            }
            // Without a listener the message is dropped and the callback is not invoked.
            listener?.let {
                QuizSocketMessageFlow.defaultCallback(
                    it,
                    preferencesManager,
                    callback
                )(message)
            }
        }
    }

    /**
     * The last sent request is replayed before the queued ones. Each queued request overwrites the
     * shared callback, so only the final one's callback stays set.
     */
    private fun runWaitingRequest() {
        lastCall?.invoke()
        // Send Other Request
        synchronized(requestList) {
            requestList.forEach {
                it()
            }
            requestList.clear()
        }
    }

    private fun sendMessageWithCallback(
        appId: Int,
        cmd: Int,
        payload: Any? = null,
        callback: (message: Message) -> Unit
    ) {
        // The timeout starts for every request, including ones that are only queued or that fail
        // right away.
        startTimer()
        if (connectionStatus == ConnectionStatus.WAIT_FOR_CONNECTION) {
            // Queued until the socket is connected again
            synchronized(requestList) {
                // The lambda locks on the manager itself, so setting the callback and sending
                // happen together with respect to other code locking the same object.
                requestList.add {
                    synchronized(this) {
                        this.callback = callback
                        createMessage(appId, cmd, payload)
                    }
                }
            }
        } else if (quizSocketService == null || !preferencesManager.isLoggedIn()) {
            ResponseTimer.stopTimer()
            // A missing login takes priority over a missing socket when choosing the error:
            // UNAUTHORIZED versus SERVER.
            listener?.onError(if (!preferencesManager.isLoggedIn()) QuizException(QuizModule.getString(R.string.auth_exception_title), ExceptionType.UNAUTHORIZED, Exception(
                QuizModule.getString(R.string.auth_exception_message)
            )) else QuizException(QuizModule.getString(R.string.connection_exception_title), ExceptionType.SERVER, Exception(
                QuizModule.getString(R.string.connection_exception_message)
            )))
        } else {
            lastCall = {
                this.callback = callback
                createMessage(appId, cmd, payload)
            }
            // In any state other than CONNECTED or waiting, for example while a connection is
            // being made, the request is kept in lastCall and Quiz.open() is asked to connect; the
            // CONNECTED event then replays it.
            if (connectionStatus == ConnectionStatus.CONNECTED) {
                lastCall?.invoke()
            } else {
                connectionStatus = ConnectionStatus.WAIT_FOR_CONNECTION
                Quiz.open()
            }
        }
    }

    private fun createMessage(appId: Int, cmd: Int, payload: Any? = null) {
        val deviceLocation = preferencesManager.getDeviceLocation()
        // When no device location is stored, par becomes the text "null" because toString is
        // called on a null value.
        val lMessage = Message(
            app = appId,
            from = preferencesManager.getDeviceId(),
            par = deviceLocation?.partition.toString(),
            token = preferencesManager.getAuthenticationC(),
            cmd = cmd,
            pyld = payload
        )
        QuizModule.gson.toJson(lMessage).apply {
            // If the socket is null at this point, nothing is sent and no error is raised.
            quizSocketService?.send(this)
        }
    }


    fun getQuizState(appId: Int, callback: (payload: QuizState) -> Unit) {
        setException(R.string.start_quiz_exception_message, ExceptionType.GET_QUIZ_STATE)
        // The enum ordinal is the command number sent to the server, so reordering Command changes
        // the wire protocol.
        val message = Command.GET_QUIZ_STATE
        sendMessageWithCallback(appId, message.ordinal) {
            callback(convertData(it))
        }
    }


    fun startQuiz(appId: Int, callback: (payload: QuizInfo) -> Unit) {
        setException(R.string.start_quiz_exception_message, ExceptionType.START_QUIZ)
        val message = Command.START_QUIZ
        sendMessageWithCallback(appId, message.ordinal) {
            callback(convertData(it))
        }
    }

    fun getQuestion(
        appId: Int,
        question: Int,
        callback: (payload: Question) -> Unit
    ) {
        setException(R.string.get_question_exception_message, ExceptionType.GET_QUESTION)
        val message = Command.GET_QUESTION
        val payload = QuestionOrder(question = question)
        sendMessageWithCallback(appId, message.ordinal, payload) {
            callback(convertData(it))
        }
    }

    fun getQuestionMedia(
        appId: Int,
        question: Int,
        callback: (payload: QuestionMedia) -> Unit
    ) {
        setException(R.string.get_question_exception_message, ExceptionType.GET_QUESTION)
        val message = Command.GET_MEDIA_URL
        val payload = QuestionOrder(question = question)
        sendMessageWithCallback(appId, message.ordinal, payload) {
            callback(convertData(it))
        }
    }

    fun sendAnswer(
        appId: Int,
        question: Int,
        answer: Int?,
        callback: (payload: QuestionResult) -> Unit
    ) {
        setException(R.string.send_answer_exception_message, ExceptionType.SEND_ANSWER)
        val message = Command.SEND_ANSWER
        val payload = QuestionAnswer(question = question, answer = answer)
        sendMessageWithCallback(appId, message.ordinal, payload) {
            callback(convertData(it))
        }
    }

    fun getLeaderBoard(appId: Int, callback: (payload: List<LeaderBoard>) -> Unit) {
        // No type is passed, so the stored error defaults to ExceptionType.CLIENT.
        setException(R.string.get_lboard_exception_message)
        val message = Command.GET_LEADER_BOARD
        sendMessageWithCallback(appId, message.ordinal) {
            callback(convertData(it))
        }
    }

    fun getQuizStatistic(appId: Int, callback: (payload: GameScore) -> Unit) {
        setException(R.string.get_profile_exception_message)
        val message = Command.GET_QUIZ_STATISTIC
        sendMessageWithCallback(appId, message.ordinal) {
            callback(convertData(it))
        }
    }

    fun getQuestsAndRewards(
        appId: Int,
        platformId: Int,
        callback: (payload: QuestsAndRewards) -> Unit
    ) {
        setException(R.string.get_rewards_exception_message)
        val message = Command.GET_QUESTS_AND_REWARDS
        val payload = RewardRequest(platformId = platformId)
        sendMessageWithCallback(appId, message.ordinal, payload) {
            callback(convertData(it))
        }
    }

    fun getClaimReward(
        appId: Int,
        platformId: Int,
        id: Long,
        callback: (payload: ClaimReward) -> Unit
    ) {
        setException(R.string.get_rewards_exception_message)
        val message = Command.CLAIM_REWARD
        val payload = ClaimRewardRequest(id = id, platformId = platformId)
        sendMessageWithCallback(appId, message.ordinal, payload) {
            callback(convertData(it))
        }
    }

    fun endGame(appId: Int, callback: (payload: QuizState?) -> Unit) {
        // No setException call here, so the error left by the previous request stays in place.
        val message = Command.END_GAME
        sendMessageWithCallback(appId, message.ordinal) {
            callback(convertData(it))
        }
    }

    /**
     * The cast to T is unchecked. A payload that is not a Payload, or a null message, yields null,
     * which can reach callbacks declared with non-null types.
     */
    private fun <T> convertData(value: Message?): T {
        return try {
            value?.pyld?.let { (it as Payload).data } as T
        } catch (e: Exception) {
            e.printStackTrace()
            null as T
        } catch (e: Throwable) {
            null as T
        }
    }

    private fun startTimer() {
        // When the 10-second timer reports 0, the listener gets a TIMEOUT error with code 408 and
        // the stored error is reset to its default.
        ResponseTimer.startTimer(seconds = 10L) { data ->
            when (data.toInt()) {
                0 -> {
                    listener?.onError(QuizException(title = "Zaman aşımı hatası!", type = ExceptionType.TIMEOUT, exception = Exception("Zaman aşımı hatası!"), errorCode =  408))
                    exception = QuizException()
                }
            }
        }
    }

    /**
     * Stores the error to describe the current request. The type defaults to CLIENT when the
     * caller gives none.
     */
    private fun setException(exceptionMessage: Int, type: ExceptionType = ExceptionType.CLIENT) {
        exception = QuizException(
            exception = Exception(
                QuizModule.getString(
                    exceptionMessage
                )
            ), type = type
        )
    }

    fun setObserver(listener: QuizStateListener) {
        this.listener = listener
    }

    fun isConnected(): Boolean {
        // The waiting state counts as not connected.
        return connectionStatus == ConnectionStatus.CONNECTED
    }

    fun stopObserving() {
        // Code 1000 is the WebSocket normal-closure code. The resulting DISCONNECTED event clears
        // the socket, while the reader coroutines keep running.
        quizSocketService?.close(1000, "CLOSE")
    }
}

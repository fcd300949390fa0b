/*
 * Acts as the client entry point for a quiz game service: it finds the device's location over
 * REST, saves the device id, token and location in preferences, then opens a socket through which
 * all game traffic flows. A game runs in this order: connect, setObserverListener, startGame
 * (which resumes, ends or freshly starts the server's quiz state), then the question chain and
 * answers, then endGame. The instance holds shared state used across calls: the current game, the
 * question index, the retry counter and whether a connection was ever attempted. Failed locate
 * calls schedule delayed retries through reconnect, and the companion's open and close commands
 * restart or stop the socket.
 */
package com.sysabex.gaming.library

import android.app.Application

import com.sysabex.gaming.library.api.model.api.response.QuizApplication
import com.sysabex.gaming.library.api.model.ws.response.ClaimReward
import com.sysabex.gaming.library.api.model.ws.response.Game
import com.sysabex.gaming.library.api.model.ws.response.GameScore
import com.sysabex.gaming.library.api.model.ws.response.GameStatus
import com.sysabex.gaming.library.api.model.ws.response.GameType
import com.sysabex.gaming.library.api.model.ws.response.LeaderBoard
import com.sysabex.gaming.library.api.model.ws.response.QuestionChainCallback
import com.sysabex.gaming.library.api.model.ws.response.QuestionResult
import com.sysabex.gaming.library.api.model.ws.response.QuestsAndRewards
import com.sysabex.gaming.library.api.model.ws.response.QuizState
import com.sysabex.gaming.library.api.model.ws.response.QuizStatus
import com.sysabex.gaming.library.api.model.ws.response.StartGameCallback
import com.sysabex.gaming.library.common.constant.Environment
import com.sysabex.gaming.library.common.event.Event
import com.sysabex.gaming.library.common.exceptions.ExceptionType
import com.sysabex.gaming.library.common.exceptions.QuizException
import com.sysabex.gaming.library.data.rest.QuizRestRepository
import com.sysabex.gaming.library.data.rest.request.AdLiveRequest
import com.sysabex.gaming.library.data.rest.response.Result
import com.sysabex.gaming.library.data.ws.QuizSocketManager
import com.sysabex.gaming.library.data.ws.status.ConnectionStatus
import com.sysabex.gaming.library.di.QuizModule
import com.sysabex.gaming.library.domain.QuizStateListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Quiz {
    /**
     * Null until setObserverListener is called; the safe calls in connect and restartConnection
     * drop errors that happen before then.
     */
    private var listener: QuizStateListener? = null
    /**
     * Set only by startGame; calling getQuestion, getQuestionMedia, sendAnswer or endGame before
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var game: Game
    /**
     * Index of the question being asked; startQuestionChain sets it and each sendAnswer advances
     * it by one.
     */
    private var questionIndex = 0
    private var connectTryCount = 0
    /**
     * Becomes true after the first connect attempt, whether it succeeded or not, so a later OPEN
     * command only restarts a connection that connect has already begun.
     */
    private var isConnectionStarted = false

    /**
     * The companion is the event source: open and close emit commands that each instance's init
     * block handles.
     */
    companion object : Event<SocketCommand>() {
        fun initialize(application: Application, platformId: Int, env: Environment): Quiz =
            QuizModule.initialize(application, platformId, env)

        /**
         * A null or empty token leaves the stored token unchanged; OPEN is emitted in every case.
         */
        fun open(newToken: String? = "") {
            if (!newToken.isNullOrEmpty()) {
                QuizModule.preferencesManager.saveAuthenticationB(newToken)
            }
            emit(SocketCommand.OPEN)
        }

        fun close() {
            emit(SocketCommand.CLOSE)
        }
    }

    private val quizSocketManager: QuizSocketManager by lazy { QuizSocketManager() }
    private val quizRestRepository: QuizRestRepository by lazy { QuizRestRepository() }
    private val preferencesManager = QuizModule.preferencesManager

    init {
        // Subscribes this instance to the companion's commands; the lazy socket manager is first
        // touched here only when a command arrives.
        on {
            when (it) {
                SocketCommand.OPEN -> if (isConnectionStarted) restartConnection()
                SocketCommand.CLOSE -> quizSocketManager.stopObserving()
            }
        }
    }

    fun connect(deviceId: String, loginToken: String) {
        // Runs on the IO dispatcher, so listener errors and the retry chain start off the main
        // thread.
        GlobalScope.async(Dispatchers.IO) {
            when (val response = quizRestRepository.locate(deviceId)) {
                is Result.Success -> {
                    isConnectionStarted = true
                    preferencesManager.saveDeviceId(deviceId)
                    preferencesManager.saveAuthenticationB(loginToken)
                    // Success stores the id, token and located address before observe so the
                    // socket can read them; reconnect(CONNECTED) then resets the retry counter to
                    // 0.
                    preferencesManager.saveDeviceLocation(response.response)
                    quizSocketManager.observe()
                    reconnect(ConnectionStatus.CONNECTED)
                }
                is Result.Error -> {
                    isConnectionStarted = true
                    // The server exception is passed on as the cause, then a delayed retry is
                    // scheduled.
                    listener?.onError(QuizException(type = ExceptionType.SERVER, exception = response.exception))
                    reconnect(ConnectionStatus.FAILED)
                }
            }
        }
    }

    private fun restartConnection() {
        GlobalScope.async(Dispatchers.IO) {
            // With no device id saved by an earlier connect, this returns without retrying or
            // reporting.
            val deviceId = preferencesManager.getDeviceId() ?: return@async
            val response = quizRestRepository.locate(deviceId)
            isConnectionStarted = true
            when (response) {
                is Result.Success -> {
                    preferencesManager.saveDeviceLocation(response.response)
                    // A restart uses create on the existing manager instead of observe, and unlike
                    // connect it reports the error without the underlying exception.
                    quizSocketManager.create()
                    reconnect(ConnectionStatus.CONNECTED)
                }
                is Result.Error -> {
                    listener?.onError(QuizException(type = ExceptionType.SERVER))
                    reconnect(ConnectionStatus.FAILED)
                }
            }
        }
    }

    fun getApplicationList(callback: (Result<List<QuizApplication>>) -> Unit) {
        GlobalScope.launch {
            // Without a stored platform id the coroutine ends and the callback is never called.
            val  platformId  = preferencesManager.getPlatformId() ?: return@launch
            val headers = HashMap<String, String>()
            // Each header is added only when its stored value exists, so the request may carry
            // zero, one or both.
            preferencesManager.getDeviceId()?.let { headers["deviceId"] = it }
            preferencesManager.getAuthenticationC()?.let { headers["Authentication-C"] = it }

            when (val response = quizRestRepository.getPlatformApplications(platformId.toString(), headers)) {
                is Result.Success -> callback(Result.Success(response.response.quizApplications))
                is Result.Error -> callback(response)
            }
        }
    }

    fun setObserverListener(listener: QuizStateListener) {
        this.listener = listener
        quizSocketManager.setObserver(listener)
    }

    /**
     * The fetched quiz state decides the start path. A null state or null status, COMPLETED,
     * CANCELED or any other status starts a fresh quiz. In INITIAL, if the number of questions
     * equals questionIndex() (for example 10 and 10) the old game is ended and a fresh one
     * started; otherwise a casual game reports STARTED_BEFORE. A challenge game needing a life
     * reports MAXLIVE_COUNT_EXCEEDED when the limit is reached. Otherwise it checks extra lives
     * first, then profile lives: 0 extra and 2 profile gives USE_PROFILE_LIFE.
     */
    fun startGame(game: Game, callback: (StartGameCallback) -> Unit) {
        this.game = game
        quizSocketManager.getQuizState(game.applicationId) {
            when (it) {
                null -> startQuiz(game, callback)
                else -> {
                    when(it.status){
                        null -> startQuiz(game, callback)
                        // The branch is chosen by the passed game's type, not by the type inside
                        // the fetched state.
                        QuizStatus.INITIAL -> when(game.gameType){
                            GameType.CASUAL_GAME -> when (it.game?.numberOfQuestions){
                                it.questionIndex() -> endGame { startQuiz(game, callback) }
                                else -> callback(StartGameCallback(quizState = it, gameStatus = GameStatus.STARTED_BEFORE))
                            }
                            GameType.CHALLENGE_GAME -> when (it.game?.numberOfQuestions){
                                it.questionIndex() -> endGame { startQuiz(game, callback) }
                                else -> when {
                                        it.usingLiveRequired -> when (it.maxLiveCountExceeded) {
                                        false -> when {
                                            it.remainingExtraLives > 0 -> callback(
                                                StartGameCallback(
                                                    quizState = it,
                                                    gameStatus = GameStatus.USE_GAME_LIFE
                                                )
                                            )
                                            it.remainingProfileLives > 0 -> callback(
                                                StartGameCallback(
                                                    quizState = it,
                                                    gameStatus = GameStatus.USE_PROFILE_LIFE
                                                )
                                            )
                                            else -> callback(
                                                StartGameCallback(
                                                    quizState = it,
                                                    gameStatus = GameStatus.NEED_LIFE
                                                )
                                            )
                                        }
                                        true -> callback(
                                            StartGameCallback(
                                                quizState = it,
                                                gameStatus = GameStatus.MAXLIVE_COUNT_EXCEEDED
                                            )
                                        )
                                    }
                                    else -> callback(
                                        StartGameCallback(
                                            quizState = it,
                                            gameStatus = GameStatus.STARTED_BEFORE
                                        )
                                    )
                                }
                            }
                        }
                        QuizStatus.COMPLETED -> startQuiz(game, callback)
                        QuizStatus.CANCELED -> startQuiz(game, callback)
                        else -> startQuiz(game, callback)
                    }
                }
            }
        }
    }

    /**
     * Every path here reports FRESH_START together with the state the socket returns.
     */
    private fun startQuiz(game: Game, callback: (StartGameCallback) -> Unit){
        quizSocketManager.startQuiz(game.applicationId){
            callback(StartGameCallback(it, gameStatus = GameStatus.FRESH_START))
        }
    }

    /**
     * When mediaRequested is true the question itself is fetched; when false the question's media
     * is fetched.
     */
    fun startQuestionChain(questionIndex: Int, mediaRequested: Boolean, callback: (QuestionChainCallback) -> Unit) {
        this.questionIndex = questionIndex
        when {
            mediaRequested -> getQuestion(callback)
            else -> getQuestionMedia(callback)
        }
    }

    fun getQuestion(callback: (QuestionChainCallback) -> Unit) {
        quizSocketManager.getQuestion(game.applicationId, questionIndex) {
            callback(QuestionChainCallback(question = it))
        }
    }

    fun getQuestionMedia(callback: (QuestionChainCallback) -> Unit) {
        quizSocketManager.getQuestionMedia(game.applicationId, questionIndex) {
            callback(QuestionChainCallback(questionMedia = it))
        }
    }

    /**
     * The index is incremented right after the request is sent, before the result callback runs.
     * The next getQuestion therefore asks for the following question: answering index 3 moves it
     * to 4.
     */
    fun sendAnswer(answer: Int?, callback: (QuestionResult) -> Unit) {
        quizSocketManager.sendAnswer(game.applicationId, questionIndex, answer, callback)
        questionIndex++
    }

    fun getLeaderBoard(appId: Int, callback: (List<LeaderBoard>) -> Unit) {
        quizSocketManager.getLeaderBoard(appId, callback)
    }

    fun getQuizStatistic(appId: Int, callback: (quizStatistic: GameScore) -> Unit) {
        quizSocketManager.getQuizStatistic(appId, callback)
    }

    fun getQuestsAndRewards(appId: Int, platformId: Int, callback: (questsAndRewards: QuestsAndRewards) -> Unit) {
        quizSocketManager.getQuestsAndRewards(appId, platformId, callback)
    }

    fun getClaimReward(appId: Int, platformId: Int, id: Long, callback: (claimReward: ClaimReward) -> Unit) {
        quizSocketManager.getClaimReward(appId, platformId, id, callback)
    }

    fun endGame(callback: (QuizState?) -> Unit) {
        quizSocketManager.endGame(game.applicationId, callback)
    }

    // Retries the connection every 5 seconds; after 5 attempts the counter is reset and retrying stops
    private fun reconnect(status: ConnectionStatus = ConnectionStatus.CONNECTED){
        when(status){
            ConnectionStatus.CONNECTED -> connectTryCount = 0
            else -> when(connectTryCount){
                5 -> connectTryCount = 0
                else ->  CoroutineScope(Dispatchers.IO).launch {
                    connectTryCount++
                    delay(5000)
                    restartConnection()
                }
            }
        }
    }

    fun sdkVersion(): String {
        // A fixed string that this class reports as its version.
        return "2.0.0"
    }

    /**
     * Read straight from preferences; null when nothing is stored.
     */
    fun getHashedMsisdn(): String? =
        preferencesManager.getMsisdnGap()

    fun adLive(request: AdLiveRequest, callback: (isSuccess: Boolean) -> Unit) {
        // The REST result is reduced to a boolean, and the callback runs on the IO dispatcher
        // thread.
        GlobalScope.async(Dispatchers.IO) {
            when(quizRestRepository.getAdLive(request)) {
                is Result.Success -> callback(true)
                is Result.Error -> callback(false)
            }
        }
    }

    fun isConnected(): Boolean =
        quizSocketManager.isConnected()

    fun clearAll() =
        preferencesManager.clearAll()

    fun isLoggedIn(): Boolean =
        preferencesManager.isLoggedIn()

    /**
     * OPEN re-runs the location lookup and socket creation only after connect has been attempted;
     * CLOSE stops socket observation.
     */
    enum class SocketCommand {
        OPEN, CLOSE
    }
}

/*
 * Drives the quiz lobby: it connects to the quiz service, loads the list of quiz applications and
 * publishes the games to show, then starts or restarts whichever game the screen puts in
 * selectedGame. Results come back in library callbacks and are passed on through LiveEvent fields,
 * with loading switched on before each request. A failed list request posts an error that carries
 * a retry action re-running the same request. startGame and restartGame do nothing useful until
 * selectedGame has been set.
 */
package com.meltemex.gnc2.view.fragment.bicevap.main

import android.util.Log
import com.meltemex.gnc2.utils.LiveEvent
import com.meltemex.gnc2.view.base.BaseViewModel
import com.meltemex.gnc2.view.fragment.bicevap.BicevapAPICode
import com.meltemex.gnc2.view.fragment.bicevap.BicevapError
import com.meltemex.gnc2.view.fragment.bicevap.BicevapErrorCode
import com.sysabex.gaming.library.Quiz
import com.sysabex.gaming.library.api.model.api.response.QuizApplication
import com.sysabex.gaming.library.api.model.ws.response.Game
import com.sysabex.gaming.library.api.model.ws.response.QuizState
import com.sysabex.gaming.library.api.model.ws.response.StartGameCallback
import com.sysabex.gaming.library.common.exceptions.QuizException
import com.sysabex.gaming.library.data.rest.response.Result

class MainViewModel(quiz: Quiz) : BaseViewModel(quiz) {
    val gameList = LiveEvent<List<Game>>()
    val startGameCallback = LiveEvent<StartGameCallback>()
    /**
     * Holds the last list built by quizCardList; each successful load clears it first, so
     * reloading never stacks duplicates.
     */
    private val cardList = mutableListOf<QuizApplication>()

    fun startConnection(deviceId: String, token: String) {
        // Uses value rather than postValue, so this must be called on the main thread.
        loading.value = true
        Log.i("BI_CEVAP_QUIZ", "quiz.connect")
        quiz.connect(deviceId, token)
    }

    fun getApplicationList() {
        loading.postValue(true)
        Log.i("BI_CEVAP_QUIZ", "Quiz.getApplicationList")
        quiz.getApplicationList {
            when (it) {
                is Result.Error -> {
                    loading.postValue(false)
                    // The trailing lambda is the retry action, so retrying simply issues the whole
                    // request again.
                    postError(
                        BicevapError(
                            BicevapErrorCode.GAMING_PLATFORM_CODING_ERROR,
                            BicevapAPICode("997")
                        )
                    ) { getApplicationList() }
                }
                is Result.Success -> {
                    loading.postValue(false)
                    cardList.clear()
                    cardList.addAll(quizCardList(it.response))
                    // Published in card order; entries without a game are dropped, although
                    // quizCardList only adds entries that have one.
                    gameList.postValue(cardList.mapNotNull { q -> q.game })
                }
            }
        }
    }

    // Current games come first, followed by the upcoming games marked as locked.
    private fun quizCardList(list: List<QuizApplication>): MutableList<QuizApplication> {
        // Example: A has game g1 and future games f1 and f2, and B has no game but future game f3;
        // the result is A/g1, A/f1, A/f2, B/f3.
        val updatedList: MutableList<QuizApplication> = mutableListOf()
        list.forEach { quiz ->
            quiz.game?.let {
                // Changes the Game object from the response itself, so the Game later handed to
                // startGame knows its application id.
                it.applicationId = quiz.id
                updatedList.add(
                    QuizApplication(
                        id = quiz.id,
                        applicationName = quiz.applicationName,
                        game = quiz.game
                    )
                )
            }
        }
        list.forEach { quiz ->
            quiz.futureGames.forEach { futureGames ->
                futureGames.let {
                    // Locking is done on the response's own Game objects, and a future game is
                    // always locked.
                    it.isLock = true
                    it.applicationId = quiz.id
                    if (quiz.futureGames.isNotEmpty())
                        updatedList.add(
                            QuizApplication(
                                id = quiz.id,
                                applicationName = quiz.applicationName,
                                game = it
                            )
                        )
                }
            }
        }

        return updatedList
    }

    var selectedGame: Game? = null

    fun startGame() {

        Log.i("BI_CEVAPP", "STARTGAME")

        // With no selected game the call is silently ignored.
        selectedGame?.let {
            Log.i("BI_CEVAP_QUIZ", "quiz.startGame")

            quiz.startGame(it) { callback ->
                Log.i("BI_CEVAPP", "STARTGAME_CALLBACK")
                startGameCallback.postValue(callback)
            }
        }
    }

    fun restartGame() {
        Log.i("BI_CEVAP_QUIZ", "quiz.endGame")
        // A new game starts only if the end callback delivers a non-null state; with null, the
        // game is ended and nothing else happens.
        quiz.endGame { quizState: QuizState? ->
            Log.i("BI_CEVAPP", "ENDGAMECALLBACK")
            quizState?.let {
                startGame()
            }
        }
    }

    override fun onError(exception: QuizException): Boolean {
        // The error is posted only when the base handler reports it as not yet dealt with;
        // returning true marks it handled either way.
        if (super.onError(exception)) {
            postError(BicevapError(exception))
        }
        return true
    }

    val closeGame = LiveEvent<Boolean>()
}

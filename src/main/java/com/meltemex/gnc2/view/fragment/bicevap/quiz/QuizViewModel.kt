/*
 * Runs a quiz game screen on top of the Quiz library: it starts a game, runs a short pre-game
 * countdown, asks for questions and their media, sends answers and ends the game. startGame stores
 * a FreshStart in initialData and starts the countdown, then startQuestionChain passes the start
 * index to the library. Each question, media or error callback goes through handleQuestionChain,
 * which posts to the question, questionMedia or error LiveEvents. An answer or timeout goes
 * through sendAnswer to result, and newQuestion or newQuestionMedia then asks for more until the
 * question count in game is reached. The flags timerStarted, answerSent, mediaRequested and
 * gameEnded block repeated requests, and pause/resume times the background stay.
 */
package com.meltemex.gnc2.view.fragment.bicevap.quiz

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.utils.LiveEvent
import com.meltemex.gnc2.utils.NonNullLiveEvent
import com.meltemex.gnc2.view.base.BaseViewModel
import com.meltemex.gnc2.view.fragment.bicevap.BicevapAPICode
import com.meltemex.gnc2.view.fragment.bicevap.BicevapError
import com.meltemex.gnc2.view.fragment.bicevap.BicevapErrorCode
import com.meltemex.gnc2.view.fragment.bicevap.ProgressStatus
import com.meltemex.gnc2.view.fragment.bicevap.QuizStartState
import com.meltemex.gnc2.view.fragment.bicevap.StartQuiz
import com.meltemex.gnc2.view.fragment.bicevap.toQuestionMedia
import com.sysabex.gaming.library.Quiz
import com.sysabex.gaming.library.api.model.ws.response.Answer
import com.sysabex.gaming.library.api.model.ws.response.ErrorCode
import com.sysabex.gaming.library.api.model.ws.response.Game
import com.sysabex.gaming.library.api.model.ws.response.GameStatus
import com.sysabex.gaming.library.api.model.ws.response.Question
import com.sysabex.gaming.library.api.model.ws.response.QuestionChainCallback
import com.sysabex.gaming.library.api.model.ws.response.QuestionMedia
import com.sysabex.gaming.library.api.model.ws.response.QuestionResult
import com.sysabex.gaming.library.common.exceptions.ExceptionType
import com.sysabex.gaming.library.common.exceptions.QuizException
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers as a LifecycleObserver so the annotated onPause and onResume run when it is added to a
 * lifecycle.
 */
class QuizViewModel(
    quiz: Quiz
) : BaseViewModel(quiz), LifecycleObserver {
    /**
     * Must be set before canContinue or startGame runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var game: Game
    /**
     * While this is null, startQuestionChain returns without asking the library for anything.
     */
    var initialData: QuizStartState? = null
    private var questionResult: QuestionResult? = null
    private var selectedAnswer: Answer? = null
    val question = LiveEvent<Question>()
    val questionMedia = LiveEvent<QuestionMedia>()

    /**
     * Turns the zero-based question order into a count of questions reached: order 4 gives 5, and
     * no question gives 0.
     */
    val questionIndex get() = (question.value?.order ?: -1) + 1
    val totalScore get() = questionResult?.totalScore ?: 0

    /**
     * Null when no question is shown; -1 when no answer text matches the selected answer.
     */
    val selectedAnswerOrder: Int?
        get() = question.value?.answers?.indexOfFirst {
            selectedAnswer?.answer == it.answer
        }

    /**
     * The Boolean is true when the answer sent was null, that is when time ran out with nothing
     * chosen.
     */
    val result = LiveEvent<Pair<QuestionResult, Boolean>>()
    val finishQuiz = LiveEvent<QuestionResult>()
    val quizTimer = NonNullLiveEvent(3)

    /**
     * Gives -1 before any result arrives or when the result has no correct answer, because the
     * null check rejects every option.
     */
    val correctAnswer: Int?
        get() = question.value?.answers?.indexOfFirst {
            questionResult?.correctAnswer.let { correctAnswerValue ->
                correctAnswerValue != null && correctAnswerValue == it.answer
            }
        }

    private var timerStarted = false

    /**
     * Counts 3, 2, 1, 0 with one second between steps, so it finishes after about three seconds;
     * timerStarted stops a second call from starting a parallel loop until the count reaches 0.
     */
    fun startTimer(): Job = viewModelScope.launch {
        if (timerStarted) return@launch
        timerStarted = true
        quizTimer.value = 3
        Log.i("QUIZ_TIMER", quizTimer.value.toString())
        if (quizTimer.value <= 0) {
            timerStarted = false
            return@launch
        }
        delay(1000L)

        while (true) {
            quizTimer.value = quizTimer.value - 1
            if (quizTimer.value <= 0) {
                timerStarted = false
                break
            }
            delay(1000L)
        }
    }

    private var gameEnded = false

    fun startQuestionChain() {
        val startState = initialData ?: return
        when (startState) {
            is QuizStartState.FreshStart -> {
                startNewQuestionChain()
            }
            is QuizStartState.StartedBefore -> {
                // Resumes at the stored question index and passes on whether media was already
                // requested.
                startQuestionChain(
                    startState.quizState.questionIndex(),
                    startState.quizState.mediaRequested
                )
            }
        }
    }

    private fun startNewQuestionChain() {
        Log.i("BI_CEVAPP", "startNewQuestionChain")
        startQuestionChain(0, false)
    }

    private fun startQuestionChain(questionIndex: Int, mediaRequested: Boolean) {
        Log.i(
            "BI_CEVAPP",
            "startQuestionChain questionIndex:$questionIndex, mediaRequested:$mediaRequested"
        )
        Log.i("BI_CEVAP_QUIZ", "quiz.startQuestionChain")
        quiz.startQuestionChain(questionIndex, mediaRequested) { callback -> handleQuestionChain(callback) }
    }

    /**
     * Media wins over a question, and a question wins over an error; a callback carrying none of
     * them is reported as UNKNOWN_ERROR.
     */
    private fun handleQuestionChain(callback: QuestionChainCallback) {
        val newMedia: QuestionMedia? = callback.questionMedia
        val newQuestion: Question? = callback.question
        val errorCode: ErrorCode? = callback.errorCode

        when {
            newMedia != null -> {
                handleMedia(newMedia)
            }
            newQuestion != null -> {
                handleQuestion(newQuestion)
            }
            errorCode != null -> {
                handleErrorCode(errorCode)
            }
            else -> {
                handleErrorCode(ErrorCode.UNKNOWN_ERROR)
            }
        }
    }

    private fun handleMedia(newMedia: QuestionMedia) {
        Log.i("BI_CEVAPP", "handleMedia")
        // postValue hands the value to the main thread, so library callbacks may arrive on any
        // thread.
        questionMedia.postValue(newMedia)
    }

    private var answerSent = false

    private fun handleQuestion(newQuestion: Question) {
        Log.i("BI_CEVAPP", "handlequestion")
        // Clearing these lets onQuestionAnswered and onTimeEnd act again for the new question.
        selectedAnswer = null
        answerSent = false
        loading.postValue(false)
        question.postValue(newQuestion)
        if (questionMedia.value == null) {   //if media is not set, this question may not have media
            questionMedia.postValue(newQuestion.toQuestionMedia())
        }
    }

    /**
     * Maps the library's numeric code to a BicevapErrorCode and tags it with the GET_QUESTION
     * call.
     */
    private fun handleErrorCode(errorCode: ErrorCode) {
        postError(
            BicevapError(
                errorCode = BicevapErrorCode.getByCode(errorCode.errorCode),
                apiCode = BicevapAPICode(ExceptionType.GET_QUESTION)
            )
        )
    }

    private fun requestQuestion() {
        Log.i("BI_CEVAP_QUIZ", "quiz.getQuestion")
        quiz.getQuestion { callback -> handleQuestionChain(callback) }
    }

    var mediaRequested = false

    private fun requestQuestionMedia() {
        Log.i("BI_CEVAP_QUIZ", "quiz.getQuestionMedia")
        // Allows one media request per question; newQuestion clears the flag for the next one.
        if (mediaRequested) return
        mediaRequested = true
        quiz.getQuestionMedia { callback -> handleQuestionChain(callback) }
    }

    var passedTime: Long = 0
    private var startTimeInBackground: Long = 0L
    var duration: Long = 0

    /**
     * With numberOfQuestions 10 and a shown question of order 9, questionIndex is 10, so this
     * returns false and the game ends.
     */
    private fun canContinue(): Boolean {
        return (questionIndex < game.numberOfQuestions)
    }

    fun onTimeEnd() {
        // A timeout is ignored when no question is shown or an answer was already chosen;
        // otherwise a null answer is sent.
        if (question.value == null || selectedAnswer != null)
            return
        loading.postValue(true)
        onQuestionAnswered(null)
    }

    fun onMediaLoaded() {
        Log.i("BI_CEVAPP", "onMediaLoaded")
        mediaRequested = true
        newQuestion()
    }

    fun onQuestionAnswered(answer: Answer?) {
        // answerSent makes a second tap or a late timeout a no-op until handleQuestion clears it.
        if (answerSent) return
        answerSent = true
        selectedAnswer = answer
        //Pause Timer
        progressStatus.value = ProgressStatus.Paused
        Log.i("BI_CEVAP_QUIZ", "quiz.sendAnswer")
        quiz.sendAnswer(answer?.answer) { result ->
            result?.let {
                onQuestionResult(it, answer == null)
            } ?: run {
                postError(
                    BicevapError(
                        BicevapErrorCode.GAMING_PLATFORM_CODING_ERROR,
                        BicevapAPICode(ExceptionType.SEND_ANSWER)
                    )
                )
            }
        }
    }

    private fun newQuestion() {
        // Clears the media flag first so the next requestQuestionMedia is not blocked.
        mediaRequested = false
        if (canContinue()) {
            loading.postValue(true)
            requestQuestion()
        } else {
            gameEnded = true
            endGame()
        }
    }

    /**
     * Unlike newQuestion, this leaves mediaRequested as it is, so a repeat call sends no second
     * media request.
     */
    fun newQuestionMedia() {
        if (canContinue()) {
            loading.postValue(true)
            requestQuestionMedia()
        } else {
            gameEnded = true
            endGame()
        }
    }

    private fun onQuestionResult(questionResult: QuestionResult, isEmpty: Boolean) {
        this.questionResult = questionResult
        loading.postValue(false)
        result.postValue(Pair(questionResult, isEmpty))
    }

    override fun onError(exception: QuizException): Boolean {
        if (super.onError(exception)) {
            // The server reports there is no active game, so the game is marked ended and endGame
            // only posts finishQuiz without calling the library.
            if (exception.errorCode == BicevapErrorCode.NO_ACTIVE_GAME_WHEN_END_GAME_CALLED.code) {
                gameEnded = true
                endGame()
            } else {
                // Other errors are shown with endGame as the follow-up action.
                postError(BicevapError(exception)) { endGame() }
            }
        }
        // Returns true even when super.onError did not handle the exception.
        return true
    }

    fun endGame() {
        // When the game is already over, it only posts the last result, which is null if no answer
        // was scored.
        if (gameEnded) {
            finishQuiz.postValue(questionResult)
        } else {
            Log.i("BI_CEVAP_QUIZ", "quiz.endGame")
            quiz.endGame { _ ->
                gameEnded = true
                finishQuiz.postValue(questionResult)
            }
        }
    }

    fun restartGame() {
        Log.i("BI_CEVAP_QUIZ", "quiz.endGame")
        // The new game starts only after the library confirms the old one ended.
        quiz.endGame { _ ->
            gameEnded = true
            startGame()
        }
    }

    fun startGame() {
        Log.i("BI_CEVAP_QUIZ", "quiz.startGame")
        // Clears the previous question and media so the first question of the new game does not
        // reuse old media.
        question.postValue(null)
        questionMedia.postValue(null)
        quiz.startGame(game) {
            gameEnded = false
            // Only FRESH_START is accepted; any other status, or a missing startQuiz, is reported
            // under GET_QUIZ_STATE.
            when (it.gameStatus) {
                GameStatus.FRESH_START -> {
                    Log.i("BI_CEVAPP", "FRESH_START")
                    it.startQuiz?.let { startQuiz ->
                        initialData = QuizStartState.FreshStart(StartQuiz(startQuiz))
                        startTimer()
                    } ?: run {
                        postError(BicevapError(BicevapErrorCode.GAMING_PLATFORM_CODING_ERROR, BicevapAPICode(ExceptionType.GET_QUIZ_STATE)))
                    }
                }

                else -> {
                    postError(BicevapError(BicevapErrorCode.GAMING_PLATFORM_CODING_ERROR, BicevapAPICode(ExceptionType.GET_QUIZ_STATE)))
                }
            }
        }
    }

    val progressStatus = MutableLiveData<ProgressStatus>(ProgressStatus.Initial)
    private fun resumeTimer(leftTimeToAnswerQuestion: Long = 0) {
        progressStatus.postValue(ProgressStatus.Started(duration, leftTimeToAnswerQuestion))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Records when the app left the foreground; onResume compares against it.
        startTimeInBackground = Calendar.getInstance().timeInMillis
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
        val currentTime = Calendar.getInstance().timeInMillis
        val stayedInBackgroundTime: Long = currentTime - startTimeInBackground
        Log.i("QUIZ_PROGRESS", "passedTime $passedTime")
        Log.i("QUIZ_PROGRESS", "duration $duration")
        Log.i("QUIZ_PROGRESS", "startTimeInBackground $startTimeInBackground")
        Log.i("QUIZ_PROGRESS", "stayedInBackgroundTime $stayedInBackgroundTime")
        // End the question when the time spent in background exceeds the remaining time
        if (startTimeInBackground > 0 && stayedInBackgroundTime > 0 && stayedInBackgroundTime > (duration - passedTime)) {
            Log.i("QUIZ_PROGRESS", "posted end")
            progressStatus.postValue(ProgressStatus.Ended)
        }
        // Reset so that a resume without an earlier pause is not measured.
        startTimeInBackground = 0
    }
}

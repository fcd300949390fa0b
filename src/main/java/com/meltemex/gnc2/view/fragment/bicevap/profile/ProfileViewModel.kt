/*
 * Requests the player's statistics for appId and publishes the GameScore to the profile screen.
 * appId has to be set before loadGameScoreInfo runs, and loading is cleared on both the success
 * path and the error path.
 */
package com.meltemex.gnc2.view.fragment.bicevap.profile

import android.util.Log
import com.meltemex.gnc2.utils.LiveEvent
import com.meltemex.gnc2.view.base.BaseViewModel
import com.meltemex.gnc2.view.fragment.bicevap.BicevapError
import com.sysabex.gaming.library.Quiz
import com.sysabex.gaming.library.api.model.ws.response.GameScore
import com.sysabex.gaming.library.common.exceptions.QuizException

class ProfileViewModel(quiz: Quiz) : BaseViewModel(quiz) {
    val gameScore = LiveEvent<GameScore>()

    fun loadGameScoreInfo() {
        // Set directly, so this must be called on the main thread; the callback uses postValue.
        loading.value = true
        Log.i("BI_CEVAP_QUIZ", "quiz.getQuizStatistic")
        quiz.getQuizStatistic(appId) {
            loading.postValue(false)
            gameScore.postValue(it)
        }
    }

    override fun onError(exception: QuizException): Boolean {
        // Loading is cleared before error handling, so a failed request never leaves the spinner
        // running.
        loading.postValue(false)
        if (super.onError(exception)) {
            postError(BicevapError(exception))
        }
        return true
    }
}

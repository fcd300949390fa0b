/*
 * Loads the leaderboards for appId through the shared Quiz and publishes them as a LiveEvent that
 * the fragment observes. It sets loading while the request runs and clears it on success or error.
 */
package com.meltemex.gnc2.view.fragment.bicevap.leaderboard

import android.util.Log

import com.meltemex.gnc2.utils.LiveEvent
import com.meltemex.gnc2.view.base.BaseViewModel
import com.meltemex.gnc2.view.fragment.bicevap.BicevapError
import com.sysabex.gaming.library.Quiz
import com.sysabex.gaming.library.api.model.ws.response.LeaderBoard
import com.sysabex.gaming.library.common.exceptions.QuizException

class LeaderBoardViewModel(quiz: Quiz) : BaseViewModel(quiz) {


    private val _leaderBoardList = LiveEvent<List<LeaderBoard>>()
    val leaderBoardList: LiveEvent<List<LeaderBoard>>
        get() = _leaderBoardList

    /**
     * postValue works from any thread, so it does not matter which thread the quiz callback runs
     * on. A null list is passed through to observers.
     */
    private fun setLeaderBoard(leaderBoardList: List<LeaderBoard>?) {
        loading.postValue(false)
        _leaderBoardList.postValue(leaderBoardList)
    }

    fun getLeaderBoard() {
        loading.value = true
        Log.i("BI_CEVAP_QUIZ", "quiz.getLeaderboard")
        quiz.getLeaderBoard(appId) {
            setLeaderBoard(it)
        }
    }

    /**
     * Clears loading on every error. A BicevapError is posted only when the base handler returns
     * true, and this override itself returns true in every case.
     */
    override fun onError(exception: QuizException): Boolean {
        loading.postValue(false)
        if (super.onError(exception))
            postError(BicevapError(exception))
        return true
    }

}

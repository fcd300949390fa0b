/*
 * Two parcelable ways a quiz can begin: a fresh start from a StartQuiz, or resuming from a saved
 * QuizState.
 */
package com.meltemex.gnc2.view.fragment.bicevap

import android.os.Parcelable
import com.sysabex.gaming.library.api.model.ws.response.QuizState
import kotlinx.android.parcel.Parcelize

sealed class QuizStartState {
    @Parcelize
    data class FreshStart(val startQuiz: StartQuiz) : QuizStartState(), Parcelable

    @Parcelize
    data class StartedBefore(val quizState: QuizState) : QuizStartState(), Parcelable
}

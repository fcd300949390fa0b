/*
 * Holds the answer-status dialog's choice for observers in the same activity.
 */
package com.meltemex.gnc2.view.fragment.bicevap.quiz

import androidx.lifecycle.ViewModel

import com.meltemex.gnc2.utils.LiveEvent

class AnswerStatusDialogViewModel(

) : ViewModel() {
    val response = LiveEvent<AnswerResponse>()
}

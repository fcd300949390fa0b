/*
 * Delays the splash for a fixed time, then posts the quiz's login state as a one-off navigation
 * event.
 */
package com.meltemex.gnc2.view.fragment.bicevap.splash

import androidx.lifecycle.viewModelScope

import com.meltemex.gnc2.utils.LiveEvent
import com.meltemex.gnc2.view.base.BaseViewModel
import com.sysabex.gaming.library.Quiz

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel(quiz: Quiz): BaseViewModel(quiz) {
    val navigate = LiveEvent<Boolean>()
    fun navigate() {
        viewModelScope.launch {
            // The wait is a fixed 1.5 seconds; if the view model is cleared first, the coroutine
            // is cancelled and nothing is posted.
            delay(1500)
            navigate.postValue(quiz.isLoggedIn())
        }
    }
}

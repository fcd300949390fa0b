/*
 * Listens to quiz connection and error events and turns them into one-shot LiveEvent signals for
 * the fragment. Each connection status either resets the retry counters, asks for a new login
 * through unauthorized, or counts a reconnect attempt, and it gives up after five. The fragment
 * registers the model as listener from onResume.
 */
package com.meltemex.gnc2.view.base

import android.util.Log
import androidx.lifecycle.ViewModel
import com.meltemex.gnc2.utils.LiveEvent
import com.meltemex.gnc2.view.fragment.bicevap.BicevapError
import com.sysabex.gaming.library.Quiz
import com.sysabex.gaming.library.common.exceptions.ExceptionType
import com.sysabex.gaming.library.common.exceptions.QuizException
import com.sysabex.gaming.library.data.ws.status.ConnectionStatus
import com.sysabex.gaming.library.domain.QuizStateListener
import kotlin.Pair
import kotlin.Unit

open class BaseViewModel(val quiz: Quiz) : ViewModel(), QuizStateListener {
    /**
     * Counts consecutive non-connected statuses, and is reset on CONNECTED or after reaching five.
     */
    private var connectTryCount: Int = 0
    private var loginTryCount: Int = 0

    var appId = 0

    val loading = LiveEvent<Boolean>()
    val error = LiveEvent<Pair<BicevapError, (() -> Unit)?>>()
    val unauthorized = LiveEvent<Boolean>()
    val connected = LiveEvent<Boolean>()

    open fun onResume() {
        Log.i("BI_CEVAP_QUIZ", "quiz.setobserverlistener")
        quiz.setObserverListener(this)
    }

    override fun onConnectionChanged(connectionStatus: ConnectionStatus) {
        when (connectionStatus) {
            ConnectionStatus.CONNECTED -> {
                loading.postValue(false)
                connected.postValue(true)
                connectTryCount = 0
                loginTryCount = 0;
            }

            ConnectionStatus.UNAUTHORIZED -> {
                // tryToLogin raises the count, so five UNAUTHORIZED statuses each post
                // unauthorized, and the sixth resets the count and hides loading through
                // authError.
                if (loginTryCount == 5) {
                    loginTryCount = 0
                    authError()
                } else {
                    tryToLogin()
                }
            }

            else -> {
                loading.postValue(true)
                // Example: five failing statuses raise the count from 0 to 5, and the sixth resets
                // it to 0 and calls connectionError.
                if (connectTryCount == 5) {
                    connectTryCount = 0
                    connectionError()
                } else {
                    connectTryCount++
                    reconnect()
                }
            }
        }
    }

    private fun connectionError() {

    }

    private fun authError() {
        loading.postValue(false)
    }

    override fun onError(exception: QuizException): Boolean {
        Log.i(
            "BI_CEVAP_QUIZ",
            "EXCEPTION c:" + exception.errorCode + " m:" + exception.message + " t:" + exception.title + " type:" + exception.type
        )

        // UNAUTHORIZED asks for a login and returns false, while any other type hides loading and
        // returns true.
        return when (exception.type) {
            ExceptionType.UNAUTHORIZED -> {
                unauthorized.postValue(true)
                false
            }

            else -> {
                loading.postValue(false)
                true
            }
        }
    }

    fun postError(exception: BicevapError, callback: (() -> Unit)? = null) {
        error.postValue(Pair(exception, callback))
    }

    private fun tryToLogin() {
        loginTryCount++
        loading.postValue(true)
        unauthorized.postValue(true)
    }

    open fun onDestroy() {
        Log.i("BI_CEVAP_QUIZ", "Quiz.close")
        // Closes the library through its static entry point, not through the instance held in
        // quiz.
        Quiz.close()
    }

    fun reconnect(newToken: String = "") {
    }
}

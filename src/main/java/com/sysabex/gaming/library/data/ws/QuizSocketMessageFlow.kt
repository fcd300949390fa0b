/*
 * Builds the handler that routes each incoming socket message. Server errors become QuizException
 * reports to the listener. Messages with a non-zero app go to the caller's callback. Messages with
 * app zero are handled by command: command 1 may ask Quiz to open the socket, and command 10
 * clears stored preferences and reports an unauthorized error. Most branches stop the
 * ResponseTimer first; command 1 does not.
 */
package com.sysabex.gaming.library.data.ws

import com.sysabex.gaming.library.Quiz
import com.sysabex.gaming.library.R
import com.sysabex.gaming.library.api.model.ws.response.Location
import com.sysabex.gaming.library.api.model.ws.response.Message
import com.sysabex.gaming.library.api.model.ws.response.Payload
import com.sysabex.gaming.library.common.exceptions.ExceptionType
import com.sysabex.gaming.library.common.exceptions.QuizException
import com.sysabex.gaming.library.common.exceptions.getException
import com.sysabex.gaming.library.common.util.ResponseTimer
import com.sysabex.gaming.library.di.QuizModule
import com.sysabex.gaming.library.domain.QuizStateListener
import com.sysabex.gaming.library.manager.QuizPreferencesManager

internal object QuizSocketMessageFlow {

    /**
     * Returns a closure rather than handling a message directly. The listener and callback may be
     * null, in which case their notifications are simply dropped.
     */
    fun defaultCallback(
            listener: QuizStateListener?,
            preferencesManager: QuizPreferencesManager,
            callback: ((Message) -> Unit)?
    ): (Message) -> Unit = { message ->
        val payload = message.pyld as Payload?
        val resultCode = payload?.meta?.returnCode ?: 1
        when {
            // A non-zero return code means the server reported an error
            payload != null && resultCode != 0 -> {
                ResponseTimer.stopTimer()

                // For example, return code 4 maps to END_GAME and 5 maps to SEND_QUIZ. Any other
                // non-zero code asks getException for a type based on the message's app and cmd.
                when (resultCode) {
                    5 -> listener?.onError(
                            QuizException(
                                    exception = Exception(payload.meta.message),
                                    type = ExceptionType.SEND_QUIZ, errorCode = resultCode
                            )
                    )

                    4 -> listener?.onError(
                            QuizException(
                                    exception = Exception(payload.meta.message),
                                    type = ExceptionType.END_GAME, errorCode = resultCode
                            )
                    )

                    else -> listener?.onError(
                            QuizException(
                                    exception = Exception(payload.meta.message),
                                    type = getException(
                                            message.app,
                                            message.cmd
                                    ),
                                    errorCode = resultCode
                            )
                    )
                }
            }

            message.app != 0 -> {
                // This branch is reached only for zero return codes or payload-less messages. Any
                // exception from stopping the timer or from the callback is printed and swallowed,
                // so it does not escape the handler.
                try {
                    ResponseTimer.stopTimer()
                    callback?.invoke(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> when (message.cmd) {
                // Open the socket only when the device's partition is listed
                1 -> {
                    val locationInfo = payload?.data as Location
                    if (locationInfo.partitions.isNotEmpty() && locationInfo.partitions.contains(
                                    preferencesManager.getDeviceLocation()?.partition
                            )
                    ) {
                        Quiz.emit(Quiz.SocketCommand.OPEN)
                    }
                }

                // Preferences are wiped before the listener hears UNAUTHORIZED, whose title and
                // message come from string resources. Any other command on app zero falls through
                // and is ignored.
                10 -> {
                    ResponseTimer.stopTimer()
                    preferencesManager.clearAll()
                    listener?.onError(
                            QuizException(
                                    title = QuizModule.getString(R.string.auth_exception_title),
                                    exception = Exception(QuizModule.getString(R.string.auth_exception_message)),
                                    type = ExceptionType.UNAUTHORIZED
                            )
                    )
                }
            }
        }
    }
}

package com.meltemex.gnc2

/**
 * The phone's parts that Robolectric leaves out, besides the activities and the browser: FCM (the device token at the
 * start, a push delivered to the app's messaging service), the SMS inbox, the pickers and the speech recognizer.
 */
class Phone(private val app: AppDriver) {
    /** The SMS that reached the user's numbers since the last call, as "[sms to <number>: <text>]". */
    fun messages(): List<String> = emptyList()

    /** Has the local push server send a push to this device, and delivers it to the app's messaging service. */
    fun push(title: String, text: String, link: String): AppDriver = TODO("push")

    /** Answers the picker that the app started for a result with [file]. */
    fun pick(file: String): AppDriver = TODO("pick")

    /** Answers the speech recognizer that the app started with [words]. */
    fun say(words: String): AppDriver = TODO("say")
}

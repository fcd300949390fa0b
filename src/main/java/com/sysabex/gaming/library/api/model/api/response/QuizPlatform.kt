/*
 * Names a platform together with its quiz applications, a list that is empty by default.
 */
package com.sysabex.gaming.library.api.model.api.response

data class QuizPlatform(
    val name: String,
    val quizApplications: List<QuizApplication> = emptyList())

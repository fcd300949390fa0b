/*
 * Choices the answer-status dialog hands back through its shared view model.
 */
package com.meltemex.gnc2.view.fragment.bicevap.quiz

enum class AnswerResponse {
    CONTINUE,
    NEW_GAME,
    EXIT_GAME
}

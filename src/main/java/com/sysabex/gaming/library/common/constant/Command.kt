/*
 * Lists the message commands; each entry's ordinal is the numeric cmd code compared with incoming
 * messages, so entry order matters.
 */
package com.sysabex.gaming.library.common.constant

enum class Command {
    START_QUIZ,
    GET_QUESTION,
    SEND_ANSWER,
    GET_LEADER_BOARD,
    GET_QUIZ_STATE,
    GET_QUIZ_STATISTIC,
    END_GAME,
    GET_MEDIA_URL,
    GET_QUESTS_AND_REWARDS,
    CLAIM_REWARD
}

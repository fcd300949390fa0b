/*
 * Lists numeric error codes and turns each one into user-facing text looked up in the CMS.
 * getByCode converts a raw number, such as QuizException.errorCode, into a constant, and
 * getMessage resolves that constant's key through CmsManager under the general page manager.
 */
package com.meltemex.gnc2.view.fragment.bicevap

import com.meltemex.gnc2.pagemanager.CmsManager
import com.meltemex.gnc2.pagemanager.PageManager

enum class BicevapErrorCode constructor(val code: Int) {
    GAME_LIST_EMPTY(997),
    TOKEN_INVALID(401),
    UNKNOWN(1),
    SEND_ANSWER_SENT_TOO_LATE(2),
    MAX_QUIZ_LIMIT_REACHED(3),
    NO_ACTIVE_GAME_WHEN_END_GAME_CALLED(4),
    GAME_ALREADY_ACTIVE(5),
    GET_QUESTION_CALLED_TOO_LATE_AFTER_GET_MEDIA(6),
    TIMEOUT(408),
    ERROR_DURING_LAUNCH(999),
    GAMING_PLATFORM_CODING_ERROR(998);

    companion object {
        /**
         * Scans values() in declaration order and returns the first constant whose code matches;
         * any unmatched number, e.g. 42, yields UNKNOWN.
         */
        fun getByCode(code: Int): BicevapErrorCode {
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return UNKNOWN
        }
    }

    /**
     * UNKNOWN, ERROR_DURING_LAUNCH and GAMING_PLATFORM_CODING_ERROR all share the general error
     * key, so they show the same text.
     */
    fun getMessage(): String {
        return when (this) {
            GAME_LIST_EMPTY -> getCmsString("bc.gaming.no.game.error.msg")
            TOKEN_INVALID -> getCmsString("bc.gaming.error.401")
            UNKNOWN -> getCmsString("bc.gaming.general.error.msg")
            SEND_ANSWER_SENT_TOO_LATE -> getCmsString("bc.gaming.error.2")
            MAX_QUIZ_LIMIT_REACHED -> getCmsString("bc.gaming.error.3")
            NO_ACTIVE_GAME_WHEN_END_GAME_CALLED -> getCmsString("bc.gaming.error.4")
            GAME_ALREADY_ACTIVE -> getCmsString("bc.gaming.error.5")
            GET_QUESTION_CALLED_TOO_LATE_AFTER_GET_MEDIA -> getCmsString("bc.gaming.error.6")
            TIMEOUT -> getCmsString("bc.gaming.error.408")
            ERROR_DURING_LAUNCH -> getCmsString("bc.gaming.general.error.msg")
            GAMING_PLATFORM_CODING_ERROR -> getCmsString("bc.gaming.general.error.msg")
        }
    }

    /**
     * getMessage never passes a default, so the text shown for a missing key is whatever
     * CmsManager returns for a null default.
     */
    private fun getCmsString(key: String, defaultString: String? = null): String {
        return CmsManager.getInstance().getString(PageManager.GeneralGncPageManager, key, defaultString)
    }
}

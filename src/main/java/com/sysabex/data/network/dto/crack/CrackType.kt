/*
 * Names the crack item kinds; CrackStatusDto looks up PAID_OFFER among its status items.
 */
package com.sysabex.data.network.dto.crack

enum class CrackType {
    IDLE,
    ASSIGN_DAY,
    REGULAR,
    EXTRA,
    EARLY_BIRD,
    CHANGE_DAY,
    REGULAR_PRIZE,
    PRIZE_VIDEO,
    NON_SYSABEX,
    INVALID_AGE,
    CORPORATE,
    SECOND_SCREEN,
    PAID_OFFER,
    UNKNOWN
}

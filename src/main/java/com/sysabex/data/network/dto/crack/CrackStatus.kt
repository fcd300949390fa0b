/*
 * Enumerates eight crack status constants, from ASSIGN_DAY through CORPORATE, in declaration
 * order.
 */
package com.sysabex.data.network.dto.crack

enum class CrackStatus {
    ASSIGN_DAY,
    REGULAR,
    EXTRA,
    EARLY_BIRD,
    CHANGE_DAY,
    NON_SYSABEX,
    INVALID_AGE,
    CORPORATE
}

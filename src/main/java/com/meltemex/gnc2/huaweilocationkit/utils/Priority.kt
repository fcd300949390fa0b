/*
 * Four priority constants, with ordinals running from 0 for PRIORITY_HIGH_ACCURACY to 3 for
 * PRIORITY_NO_POWER.
 */
package com.meltemex.gnc2.huaweilocationkit.utils

enum class Priority {
    PRIORITY_HIGH_ACCURACY,
    PRIORITY_BALANCED_POWER_ACCURACY,
    PRIORITY_LOW_POWER,
    PRIORITY_NO_POWER
}

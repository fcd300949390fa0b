package com.meltemex.gnc2.ui.crack

/** Which crack page a background draws its egg section for; NONE leaves the egg out. */
enum class CrackPage {
    NONE,
    ASSIGN_DAY_HOME,
    ASSIGN_DAY_READY,
    ASSIGNED_DAY,
    EARLY_BIRD,
    REGULAR_PRIZE
}

/*
 * Holds which crack page to show, an extra flag and an optional crack type.
 */
package com.meltemex.gnc2.ui.crack

import com.sysabex.data.network.dto.crack.CrackType

data class CrackInfo(
    val crackPage: CrackPage = CrackPage.NONE,
    val crackExtra: Boolean = false,
    val crackType: CrackType? = null
)

/*
 * Stores the arguments of one EggOnGround call so the Compose runtime can run it again, and the
 * file-level suppression lets it call the runtime's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltemex.gnc2.ui.crack.earlyBird

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Re-invokes EggOnGround with the captured arguments when its scope recomposes. */
internal class EggOnGroundContent(
    private val changed: Int,
    private val default: Int,
    private val modifier: Modifier,
    private val remainingCrackTime: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // OR-ing 1 sets the lowest bit of the saved change mask before updateChangedFlags adjusts
        // it. The flags argument passed to invoke is not forwarded.
        EggOnGround(
            updateChangedFlags(changed or 1),
            default,
            composer,
            modifier,
            remainingCrackTime
        )
    }
}

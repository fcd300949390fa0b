/*
 * States of a timed progress, where Started carries a duration and a -1 default for
 * currentPlayTime.
 */
package com.meltemex.gnc2.view.fragment.bicevap

sealed class ProgressStatus {
    object Initial : ProgressStatus()
    object Paused : ProgressStatus()
    class Started(val duration: Long, val currentPlayTime: Long = -1) : ProgressStatus()
    object Ended : ProgressStatus()
}

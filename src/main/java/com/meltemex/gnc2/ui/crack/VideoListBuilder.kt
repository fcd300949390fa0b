/*
 * Adds one lazy-list item that holds the crack prize video. When playback ends, it opens the crack
 * filter and sets the view model's crack type, so the filter appears only after the video
 * finishes.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.video.VideoPlayer
import com.sysabex.data.network.dto.crack.CrackType

/**
 * Single list item: the crack prize video. Its callback shows the
 * crack filter and updates the crack type.
 */
class VideoListBuilder(
    private val viewModel: CrackViewModel,
    private val showCrackFilter: MutableState<Boolean>,
    private val paidOffer: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // The video comes from a raw resource bundled with the app. In this builder,
            // onVideoEnd is the only place that changes state.
            VideoPlayer(
                onVideoEnd = {
                    showCrackFilter.value = true
                    viewModel.crackTypeState.value = if (paidOffer.value) {
                        CrackType.PAID_OFFER
                    } else {
                        CrackType.REGULAR_PRIZE
                    }
                    viewModel.crackTypeState.value =  CrackType.REGULAR_PRIZE

                },
                rawVideoSource =  R.raw.crack_prize
            )
        }
    }
}

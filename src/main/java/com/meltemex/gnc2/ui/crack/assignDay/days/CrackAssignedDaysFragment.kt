/*
 * Plays a video for changing the assigned crack day, then loads and lists the days from the view
 * model. setupViews first binds the video screen into composeView, and the video's end sets the
 * view model's loading flag. One collector watches loadingState and, on true, binds a background
 * into the same composeView and requests the days. Another maps each crackDays ApiState onto
 * composeLoader, composePopup and composeView, so a Success replaces the screen with a header and
 * the day list.
 */
package com.meltemex.gnc2.ui.crack.assignDay.days

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentCrackAssignedDaysBinding
import com.meltemex.gnc2.extensions.ShowPopup
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.components.CrackHeader
import com.meltemex.gnc2.ui.crack.CrackBackground
import com.meltemex.gnc2.ui.video.VideoPlayer
import com.sysabex.data.network.adapter.ApiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrackAssignedDaysFragment :
    Hilt_CrackAssignedDaysFragment<FragmentCrackAssignedDaysBinding>(R.layout.fragment_crack_assigned_days) {

    private val viewModel: CrackAssignedDaysViewModel by viewModels()

    val resultKey: String
        get() = "resultAssignDay"

    override fun setupViews() {
        with(binding) {
            // binding is nullable here, so every view access uses safe calls and a null binding
            // binds nothing.
            this?.composeView?.bindCompose {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.background),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    item {
                        placeholderBoxContent()
                    }
                    item {
                        VideoPlayer(
                            R.raw.crack_change_day,
                            onVideoEnd = {
                                viewModel.loading.value = true
                            },
                        )
                    }
                }
            }
        }

        launchCoroutineRepeatOnLifecycle {
            // Loading shows the loading dialog, while Error and Success hide it before showing any
            // popup.
            viewModel.crackDays.collect { state ->
                when (state) {
                    is ApiState.Error -> {
                        with(binding) {
                            this?.composeLoader?.bindCompose {
                                loadingDialogHiddenContent()
                            }
                            this?.composePopup?.bindCompose {
                                ShowPopup(
                                    popup = state.popup,
                                    expand = mutableStateOf(true)
                                )
                            }
                        }
                    }

                    is ApiState.Loading -> {
                        with(binding) {
                            this?.composeLoader?.bindCompose {
                                loadingDialogVisibleContent()
                            }
                        }
                    }

                    is ApiState.Success -> {
                        with(binding) {
                            this?.composeLoader?.bindCompose {
                                loadingDialogHiddenContent()
                            }
                            // A Success popup is optional and shown only when non-null, but the
                            // day list is bound either way.
                            state.popup?.run {
                                this@with?.composePopup?.bindCompose {
                                    ShowPopup(
                                        popup = this@run,
                                        expand = mutableStateOf(true)
                                    )
                                }
                            }
                            this?.composeView?.bindCompose {
                                Column {
                                    CrackHeader {
                                        // The header's back action leaves this screen by popping
                                        // the navigation back stack.
                                        findNavController().popBackStack()
                                    }
                                    // body and its data may be null, and that value is passed on
                                    // as is together with the fragment's root view.
                                    CrackAssignedDays(
                                        state.body?.data,
                                        requireView()
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        // Any other state only logs and leaves the screen unchanged.
                        Log.d("CrackAssignedDaysFragment", "collectCrackDays: ")
                    }
                }
            }
        }

        launchCoroutineRepeatOnLifecycle {
            viewModel.loadingState.collect { animation ->
                if (animation) {
                    with(binding) {
                        this?.composeView?.bindCompose {
                            CrackBackground(requireView(), content = {
                            })
                            // getCrackDays is called inside the composed content, so the request
                            // starts when this background composes.
                            viewModel.getCrackDays()
                        }
                    }
                }
            }
        }

    }

}

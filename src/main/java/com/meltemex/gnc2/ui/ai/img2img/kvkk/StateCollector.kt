/*
 * Turns each ApiState of the agreement request into Compose content in the fragment's loader,
 * popup and main view slots. Success rebinds the loader, shows any popup it carries and builds the
 * agreement screen. Error rebinds the loader and always binds the popup. Loading touches only the
 * loader, and any other state is ignored.
 */
package com.meltemex.gnc2.ui.ai.img2img.kvkk

import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.extensions.showPopup
import com.meltemex.gnc2.ui.ai.AiFragment
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.agreement.AiAgreementListDto
import kotlinx.coroutines.flow.FlowCollector

class StateCollector<T>(
    private val fragment: PrivacyAgreementFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast checks only that the value is an ApiState, since type arguments are erased. Any
        // other value throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val state = value as ApiState<BaseDto<AiAgreementListDto>, BaseDto<AiAgreementListDto>>

        when (state) {
            is ApiState.Success -> {
                // Inside with, binding resolves on the fragment. Each null-safe call skips its
                // slot when no binding is present.
                with(fragment) {
                    // Success and Error put the same content in the loader slot, and Loading puts
                    // a different one there.
                    binding?.composeLoader?.bindCompose {
                        `ComposableSingletons$PrivacyAgreementFragmentKt`.`lambda-1`()
                    }
                    // The popup slot is bound only when the success state carries a popup.
                    state.popup?.let { popup ->
                        binding?.composePopup?.bindCompose {
                            fragment.showPopup(popup, closePopupOnStart = mutableStateOf(true))
                        }
                    }
                    binding?.composeView?.bindCompose {
                        // The list is null when body or data is missing. For example, if
                        // agreementType equals AiFragment.howToUseTemplateName, the title comes
                        // from setting "ai.bottomsheet.how.to.use", and otherwise from
                        // "ai.bottomsheet.user.agreement".
                        PrivacyAgreementScreen(
                            agreementList = state.body?.data?.agreements,
                            fragment,
                            pageTitle = if (fragment.navArgs.agreementType == AiFragment.howToUseTemplateName) getStringSetting(
                                "ai.bottomsheet.how.to.use"
                            ) else getStringSetting("ai.bottomsheet.user.agreement"),
                            agreementType = fragment.navArgs.agreementType
                        )
                    }
                }
            }

            is ApiState.Error -> {
                with(fragment) {
                    binding?.composeLoader?.bindCompose {
                        `ComposableSingletons$PrivacyAgreementFragmentKt`.`lambda-1`()
                    }
                    // Unlike the success case, the popup slot is bound whatever state.popup holds.
                    binding?.composePopup?.bindCompose {
                        fragment.showPopup(state.popup, closePopupOnStart = mutableStateOf(true))
                    }
                }
            }

            is ApiState.Loading -> {
                with(fragment) {
                    binding?.composeLoader?.bindCompose {
                        `ComposableSingletons$PrivacyAgreementFragmentKt`.`lambda-3`()
                    }
                }
            }
            else -> {}
        }
    }
}

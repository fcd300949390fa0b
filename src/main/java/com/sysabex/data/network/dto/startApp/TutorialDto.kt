/*
 * Holds three button titles and a list of tutorial steps, all nullable.
 */
package com.sysabex.data.network.dto.startApp

data class TutorialDto(
    val skipButtonTitle: String? = null,
    val passButtonTitle: String? = null,
    val doneButtonTitle: String? = null,
    val tutorialSteps: List<TutorialStepDto>? = null
)

/*
 * One tutorial step: image, title, description and color, each a nullable string.
 */
package com.sysabex.data.network.dto.startApp

data class TutorialStepDto(
    val image: String? = null,
    val title: String? = null,
    val description: String? = null,
    val color: String? = null
)

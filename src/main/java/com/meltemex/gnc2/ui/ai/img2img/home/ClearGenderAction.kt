package com.meltemex.gnc2.ui.ai.img2img.home

/**
 * Handles clearing gender selection.
 */
internal class ClearGenderAction(
    private val screenState: FilterScreenState,
    private val onStateChange: (FilterScreenState) -> Unit
) : () -> Unit {
    /**
     * Only gender becomes empty; genderSelected keeps its previous value.
     */
    override fun invoke() {
        // Clear the gender, everything else stays as it is
        onStateChange(screenState.copy(gender = ""))
    }
}

package com.meltemex.gnc2.ui.ai.img2img.home

/**
 * Handles gender selection from the gender dropdown menu.
 */
internal class GenderSelectedAction(
    private val screenState: FilterScreenState,
    private val onStateChange: (FilterScreenState) -> Unit
) : (String) -> Unit {
    /**
     * Any pick, even the current gender again, sets isGenderSelected and wipes any active search
     * query.
     */
    override fun invoke(gender: String) {
        // Reset search when gender selection changes
        // Category and filter remain unchanged
        onStateChange(screenState.copy(
            gender = gender,
            isGenderSelected = true,
            isSearchActive = false,
            searchQuery = ""
        ))
    }
}

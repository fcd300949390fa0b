/*
 * Holds two text inputs as Compose state, both starting empty, with no further logic.
 */
package com.meltemex.gnc2.ui.crack.earlyBird

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class CrackEarlyBirdViewModel : ViewModel() {
    val firstInput = mutableStateOf("")
    val secondInput = mutableStateOf("")
}

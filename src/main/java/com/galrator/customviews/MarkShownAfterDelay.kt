/*
 * Suspends for 100 milliseconds, then sets isInputEnabled on the pin layout.
 */
package com.galrator.customviews

suspend fun CVPinLayout.markShownAfterDelay(){
    kotlinx.coroutines.delay(100)
    isInputEnabled = true
}

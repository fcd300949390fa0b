/*
 * Invoking it with a coroutine scope runs an empty body and returns.
 */
package com.meltemex.gnc2.extensions

import kotlinx.coroutines.CoroutineScope

class ImagePickerTakeImage {
    suspend operator fun invoke(scope: CoroutineScope) {
    }
}

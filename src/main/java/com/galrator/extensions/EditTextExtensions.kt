/*
 * Passes the after-text-changed lambda to a Function1TextWatcher and registers that watcher on the
 * EditText.
 */
package com.galrator.extensions

import android.text.Editable
import android.widget.EditText

fun EditText.addAfterTextChangedListener(afterTextChanged: (Editable?) -> Unit) {
    addTextChangedListener(
        Function1TextWatcher(
            afterTextChanged
        )
    )
}

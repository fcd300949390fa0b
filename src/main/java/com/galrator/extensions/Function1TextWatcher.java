/*
 * Adapts a Kotlin Function1 into a TextWatcher that passes the edited text to the function after
 * each change; the before and on-change callbacks do nothing.
 */
package com.galrator.extensions;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class Function1TextWatcher implements TextWatcher {

    public final Function1 function;

    public Function1TextWatcher(Function1 function) {
        this.function = function;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The function's return value is discarded.
        this.function.invoke(editable);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

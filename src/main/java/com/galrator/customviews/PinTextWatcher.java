/*
 * Mirrors edits to a text field onto a CVPinLayout, adding or removing one shown digit per change
 * and recording the new text length.
 */
package com.galrator.customviews;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the pin layout's recorded length and shown digits in step with the text.
 */
public final class PinTextWatcher implements TextWatcher {
    public final CVPinLayout pinLayout;

    public PinTextWatcher(CVPinLayout pinLayout) {
        this.pinLayout = pinLayout;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // For non-empty text, a drop below the recorded length removes a digit and anything else,
        // including an equal length, adds one. For example, recorded 4 with text of length 3
        // removes a digit and records 3, while recorded 3 with text of length 4 adds a digit and
        // records 4.
        if (String.valueOf(editable).length() > 0) {
            if (this.pinLayout.getLength() > String.valueOf(editable).length()) {
                this.pinLayout.removeLastDigit();
                this.pinLayout.setLength(String.valueOf(editable).length());
            } else {
                this.pinLayout.addDigit("yok");
            }
            this.pinLayout.setLength(String.valueOf(editable).length());
            return;
        }
        // Empty text clears the last shown digit.
        if (String.valueOf(editable).length() != 0) {
            return;
        }
        this.pinLayout.removeLastDigit();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

package com.galrator.customviews;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the pin layout's recorded length in step with the text and moves focus on deletions.
 */
public final class PinTextWatcher implements TextWatcher {
    public final CVPinLayout pinLayout;

    public PinTextWatcher(CVPinLayout pinLayout) {
        this.pinLayout = pinLayout;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (String.valueOf(editable).length() > 0) {
            // A length below the recorded one means a character was removed, so focus moves before
            // the new length is stored.
            if (this.pinLayout.getLength() > String.valueOf(editable).length()) {
                this.pinLayout.moveFocus();
                this.pinLayout.setLength(String.valueOf(editable).length());
            } else {
                this.pinLayout.updateState("yok");
            }
            this.pinLayout.setLength(String.valueOf(editable).length());
            return;
        }
        // Empty text moves focus only when exactly one pin field exists.
        if (String.valueOf(editable).length() != 0 || this.pinLayout.pinFields.size() != 1) {
            return;
        }
        this.pinLayout.moveFocus();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

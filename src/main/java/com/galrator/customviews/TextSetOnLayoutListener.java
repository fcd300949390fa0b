/*
 * Defers setting spanned text on an ExpandableTextView until the next global layout pass, then
 * runs once.
 */
package com.galrator.customviews;

import android.text.Spanned;
import android.view.ViewTreeObserver;

public final class TextSetOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExpandableTextView textView;

    public final Spanned text;

    public TextSetOnLayoutListener(ExpandableTextView textView, Spanned text) {
        this.textView = textView;
        this.text = text;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Unregistering before setting the text keeps this one-shot; otherwise every later layout
        // pass would set the text again.
        this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.textView.setTextInternal(this.text);
    }
}

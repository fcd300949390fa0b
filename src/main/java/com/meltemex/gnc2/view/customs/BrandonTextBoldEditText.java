/*
 * Editable text field with the same font handling as the text views in this package: each
 * constructor completes EditText setup, then applies one fixed font.
 */
package com.meltemex.gnc2.view.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.meltemex.gnc2.utils.FontCache;

public class BrandonTextBoldEditText extends EditText {

    public BrandonTextBoldEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    public BrandonTextBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public BrandonTextBoldEditText(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Uses the same font file as BrandonTextBoldTextView, so labels and input fields match; it
     * runs after super, so it overrides any XML typeface.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("BrandonText-Bold.otf", context);
        setTypeface(customFont);
    }
}

/*
 * Text view whose three constructors each defer to TextView and then force a single font, so the
 * font holds however the view is created.
 */
package com.meltemex.gnc2.view.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meltemex.gnc2.utils.FontCache;

public class BrandonTextMediumTextView extends TextView {

    public BrandonTextMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    public BrandonTextMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public BrandonTextMediumTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * FontCache resolves the file name to a Typeface, and setting it last overrides fontFamily or
     * typeface values from the layout.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("BrandonText-Medium.otf", context);
        setTypeface(customFont);
    }
}

/*
 * Text view that applies one fixed font after the TextView constructor finishes, on every
 * constructor path.
 */
package com.meltemex.gnc2.view.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meltemex.gnc2.utils.FontCache;

public class DharmaGothicERegularTextView extends TextView {

    public DharmaGothicERegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    public DharmaGothicERegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public DharmaGothicERegularTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Fetched through FontCache by asset file name; because this runs last, it overrides any
     * typeface that came from the layout or theme.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("DharmaGothicE-Regular.otf", context);
        setTypeface(customFont);
    }
}

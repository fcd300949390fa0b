/*
 * AppCompatTextView subclass that applies one fixed font once construction is complete; all three
 * constructors share the same applyCustomFont step.
 */
package com.meltemex.gnc2.view.customs;

import android.content.Context;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meltemex.gnc2.utils.FontCache;

public class DharmaGothicElightItalicTextview extends AppCompatTextView {

    public DharmaGothicElightItalicTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    public DharmaGothicElightItalicTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public DharmaGothicElightItalicTextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Retrieves the typeface from FontCache using the file name string; because it is set after
     * super, fontFamily or typeface attributes from XML no longer decide the font.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("DharmaGothicE-LightItalic.otf", context);
        setTypeface(customFont);
    }
}

/*
 * Reads customFont straight from the XML attribute set by namespace and name, and applies the
 * typeface that Typefaces.get loads from the assets fonts folder.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meltemex.gnc2.utils.Typefaces;

/**
 * TextView with a font named in XML by the app-namespace attribute customFont (a file under assets/fonts).
 */
public class FontTextView extends TextView {
    private String customFont;

    /**
     * A view built in code has no attributes, so it keeps the default typeface.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // customFont="Roboto.ttf" leads to loading "fonts/Roboto.ttf".
        customFont = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "customFont");
        // Without the attribute, the TextView's default typeface is kept.
        if (customFont != null) {
            Typeface tf = Typefaces.get(context, "fonts/" + customFont);
            setTypeface(tf);
        }
    }
}

/*
 * A RadioButton that reads the customFontRb attribute from the app namespace into the field
 * customFontCbox, then applies the typeface that Typefaces.get returns for "fonts/" plus that
 * value. The one-argument constructor skips this and leaves the default font.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.meltemex.gnc2.utils.Typefaces;

public class FontRadioButton extends RadioButton {

    private Context context;
    private String customFontCbox;

    public FontRadioButton(Context context){
        super(context);
    }
    public FontRadioButton(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        for (int i = 0; i < attrs.getAttributeCount(); ++i) {
            // The loop reads the same attribute on every pass. If attrs has no attributes, the
            // field stays null.
            customFontCbox = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "customFontRb");
        }
        init();
    }
    private void init(){
        // Runs only after the attribute constructors have stored context.
        Typeface tf = Typefaces.get(context, "fonts/"+customFontCbox);
        setTypeface(tf);
    }
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
    public FontRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        for (int i = 0; i < attrs.getAttributeCount (); ++i) {
            customFontCbox = attrs.getAttributeValue ("http://schemas.android.com/apk/res-auto", "customFontRb");
        }
        init ();
    }
}

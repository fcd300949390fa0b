/*
 * A CheckBox whose typeface comes from the customFontCbox attribute in the app namespace, loaded
 * through Typefaces.get from the path "fonts/" plus the attribute value. Only the two constructors
 * that take attributes store the context and call init. The one-argument constructor keeps the
 * default typeface.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.meltemex.gnc2.utils.Typefaces;

public class FontCheckBox extends CheckBox {

    private Context context;
    private String customFontCbox;

    public FontCheckBox(Context context){
        super(context);
    }
    public FontCheckBox(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        // Each pass reads the same named attribute, so the result equals a single read. If attrs
        // has no attributes, the loop never runs and customFontCbox stays null.
        for (int i = 0; i < attrs.getAttributeCount(); ++i) {
            customFontCbox = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "customFontCbox");

        }
        init();
    }
    private void init(){
        // Needs the context field set before it runs, which is why each attribute constructor
        // assigns it first. A null font name becomes the text "null" in the path.
        Typeface tf = Typefaces.get(context, "fonts/"+customFontCbox);
        setTypeface(tf);
    }
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
    public FontCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        for (int i = 0; i < attrs.getAttributeCount (); ++i) {
            customFontCbox = attrs.getAttributeValue ("http://schemas.android.com/apk/res-auto", "customFontCbox");
        }
        init ();
    }
}

/*
 * An EditText that applies a font named by its customFontEdit attribute, in the same way as the
 * other Font widgets. It also reports presses of the back key while the soft keyboard has focus.
 * An optional listener receives this view and its current text when the back key is released. The
 * event is then passed on through normal key dispatch.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.meltemex.gnc2.utils.Typefaces;

public class FontEdittext extends EditText {

    private Context context;

    /**
     * Called with the field and its text at the moment back is released.
     */
    public interface EditTextImeBackListener {
        public abstract void onImeBack(FontEdittext ctrl, String text);
    }


    /**
     * Null until set. Setting null turns reporting off, because the call below is guarded.
     */
    private EditTextImeBackListener mOnImeBack;
    private String customFontEdit;

    public FontEdittext(Context context){
        super(context);
    }
    public FontEdittext(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        for (int i = 0; i < attrs.getAttributeCount(); ++i) {
            // Repeats the same lookup once per attribute. With no attributes, customFontEdit stays
            // null.
            customFontEdit = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "customFontEdit");
        }
        init();
    }
    private void init(){
        // Relies on context being assigned earlier in the calling constructor.
        Typeface tf = Typefaces.get(context, "fonts/"+customFontEdit);
        setTypeface(tf);
    }
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
    public FontEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        for (int i = 0; i < attrs.getAttributeCount (); ++i) {
            customFontEdit = attrs.getAttributeValue ("http://schemas.android.com/apk/res-auto", "customFontEdit");
        }
        init ();
    }
    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        mOnImeBack = listener;
    }
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key counts, so one press notifies the listener once, not
        // once for the down event and once for the up event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP ) {
            if (mOnImeBack != null) mOnImeBack.onImeBack(this, this.getText().toString());
        }
        // The listener does not consume the event. The return value is whatever dispatchKeyEvent
        // gives for it.
        return super.dispatchKeyEvent(event);
    }

}

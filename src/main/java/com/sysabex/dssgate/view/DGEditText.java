package com.sysabex.dssgate.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The text field of the login screens, inside a TextInputLayout. */
public class DGEditText extends TextInputEditText {

    public DGEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

}

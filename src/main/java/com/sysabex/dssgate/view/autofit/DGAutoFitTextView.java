package com.sysabex.dssgate.view.autofit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/** A text view of the dialogs that shrinks its text to fit its size. */
public class DGAutoFitTextView extends AppCompatTextView {

    public DGAutoFitTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

}

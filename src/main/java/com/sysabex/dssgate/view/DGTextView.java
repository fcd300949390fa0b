/*
 * Text view that only passes its context and attributes on to AppCompatTextView.
 */
package com.sysabex.dssgate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DGTextView extends AppCompatTextView {

    public DGTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

}

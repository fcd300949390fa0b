/*
 * Check box that only passes its context and attributes on to AppCompatCheckBox.
 */
package com.sysabex.dssgate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class DGCheckBox extends AppCompatCheckBox {

    public DGCheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

}

/*
 * Shows the progress layout in a dialog that the back key cannot dismiss. The window background is
 * transparent, so only the layout's own drawing appears.
 */
package com.sysabex.dssgate.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatDialog;

import com.sysabex.dssgate.R;

/**
 * A simple AppCompatDialog with progress view
 */
public class ProgressDialog extends AppCompatDialog {


    public ProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dg_layout_progress);
    }

}

/*
 * A concrete OneButtonDialog that keeps its layout and view setup unchanged, so callers can show a
 * one-button popup without writing a subclass.
 */
package com.sysabex.dssgate.dialog;

import android.content.Context;

import com.sysabex.dssgate.R;

public class PlainOneButtonDialog extends OneButtonDialog {

    public PlainOneButtonDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dg_layout_dialog_onebutton;
    }
}

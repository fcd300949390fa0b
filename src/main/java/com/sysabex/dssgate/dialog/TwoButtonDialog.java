/*
 * Adds a cancel button to OneButtonDialog and uses the two-button layout from getLayoutId.
 * initViews first runs the parent setup for the header, texts and confirm button. It then wires
 * the cancel button the same way: optional text, and a listener that dismisses by default.
 * applyTheme styles confirm as positive and cancel as negative.
 */
package com.sysabex.dssgate.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.core.ThemeStyler;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.view.DGButton;

public class TwoButtonDialog extends OneButtonDialog {

    public String cancelText;
    public View.OnClickListener cancelListener;
    public DGButton cancelButton;

    public TwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dg_layout_dialog_twobutton;
    }

    @Override
    public void initViews() {
        super.initViews();
        cancelButton = findViewById(R.id.buttonCancel);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        // As with confirm, the default dismiss listener is written back into cancelListener.
        if (cancelListener == null) {
            cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TwoButtonDialog.this.dismiss();
                }
            };
        }
        cancelButton.setOnClickListener(cancelListener);
    }

    @Override
    public void applyTheme(ThemeStyler themeStyler) {
        themeStyler.applyPositiveStyle(confirmButton);
        themeStyler.applyNegativeStyle(cancelButton);
    }
}

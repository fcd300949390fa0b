package com.sysabex.dssgate.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

import app.core.ThemeStyler;
import com.sysabex.dssgate.R;

/**
 * An abstract AppCompatDialog with a common contract for initializing views and applying the theme
 */
public abstract class AbstractOneButtonDialog extends AppCompatDialog {

    /**
     * Calls the overridable getLayoutId before subclass fields are initialized, so overrides must
     * return a constant.
     */
    public AbstractOneButtonDialog(Context context) {
        super(context, R.style.DGDialogTheme);
        setContentView(getLayoutId());
    }

    /**
     * Initializes views that can be accessed by the implementor
     */
    public abstract void initViews();

    /**
     * Applies theme to the initialized custom views
     *
     * @param themeStyler the styler used to apply theme colors
     */
    public abstract void applyTheme(ThemeStyler themeStyler);

    /**
     * Final, so subclasses customise only through initViews and applyTheme. It runs when the
     * dialog is first created or shown, so fields set after construction but before then are
     * honoured.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither back nor an outside tap closes the dialog; it closes only through its own
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // initViews comes first because applyTheme styles the views it looks up.
        initViews();
        applyTheme(new ThemeStyler(getContext()));
    }

    /**
     * @return The id of the layout that will be created when showing this dialog
     */
    @LayoutRes
    public int getLayoutId() {
        return R.layout.dg_layout_dialog_onebutton;
    }

}

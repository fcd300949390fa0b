/*
 * Builds a one-button popup whose content comes from public fields set before the dialog is shown:
 * title, description, header image, button text and click listener. initViews is called from the
 * base dialog's onCreate after the layout is set. It finds the views and tints the background,
 * header and text with colours from DGSessionManager's current DGTheme. It then copies in the
 * fields that are not empty. applyTheme runs next and gives the button the positive style.
 * Subclasses choose the layout through getLayoutId and may extend initViews.
 */
package com.sysabex.dssgate.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import app.core.ThemeStyler;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.DGTheme;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.autofit.DGAutoFitTextView;

public abstract class OneButtonDialog extends AbstractOneButtonDialog {

    /**
     * These fields are read only in initViews during onCreate, which a dialog runs once. Changes
     * made after the first show do not reach the views.
     */
    public String title;
    public String description;
    /**
     * Unlike the text fields, this is applied even when left at its default.
     */
    @DrawableRes public int headerImageRes;
    public String confirmText;
    public View.OnClickListener confirmListener;

    public ImageView headerImage;
    public DGAutoFitTextView titleView;
    public DGAutoFitTextView descriptionView;
    public DGButton confirmButton;

    public RelativeLayout backgroundView;
    public LinearLayout bottomLayout;

    public OneButtonDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        headerImage = findViewById(R.id.imageViewHeader);
        titleView = findViewById(R.id.textViewTitle);
        descriptionView = findViewById(R.id.textViewDescription);
        confirmButton = findViewById(R.id.buttonConfirm);
        backgroundView = findViewById(R.id.backgroundDialog);
        bottomLayout = findViewById(R.id.linearLayoutBottom);

        headerImage.setImageResource(headerImageRes);

        // The theme getters return colour resource ids, and ContextCompat.getColor turns them into
        // colour values for this dialog's context.
        DGTheme theme = DGSessionManager.getInstance().getTheme(null);

        int topColor = theme.getPopUpTopColor();
        // SRC_ATOP tints the existing background drawables with the top colour while keeping their
        // shapes and transparency.
        backgroundView.getBackground().setColorFilter(ContextCompat.getColor(getContext(), topColor), PorterDuff.Mode.SRC_ATOP);
        headerImage.getBackground().setColorFilter(ContextCompat.getColor(getContext(), topColor), PorterDuff.Mode.SRC_ATOP);
        titleView.setTextColor(ContextCompat.getColor(getContext(), theme.getPopupTitleLabelColor()));
        descriptionView.setTextColor(ContextCompat.getColor(getContext(), theme.getPopupDescriptionTextColor()));
        bottomLayout.setBackgroundColor(ContextCompat.getColor(getContext(), theme.getPopUpBottomColor()));

        // A null or empty field leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        // With no caller listener, the button just dismisses the dialog. The default is stored
        // back into the field, so the field is non-null after initViews.
        if (this.confirmListener == null) {
            this.confirmListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OneButtonDialog.this.dismiss();
                }
            };
        }
        this.confirmButton.setOnClickListener(this.confirmListener);
    }

    @Override
    public void applyTheme(ThemeStyler themeStyler) {
        // This runs after initViews, so confirmButton has already been found.
        themeStyler.applyPositiveStyle(confirmButton);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.dg_layout_dialog_onebutton;
    }
}

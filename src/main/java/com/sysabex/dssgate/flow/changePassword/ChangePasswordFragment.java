/*
 * Lets the user change a password. The account is named by a phone number with a region code, or
 * by an email address, along with the current and new passwords. bindViews binds the views,
 * prefills them from the fragment arguments, sets localized texts and wires the buttons. The
 * submit handler validates input in a fixed order and, if every check passes, hands a
 * ChangePasswordRequestDto to the presenter. Picking a region starts a region-select activity
 * whose result comes back through onActivityResult and replaces selectedRegion, which submit
 * reads. The presenter field is not assigned in this file and must be set before the captcha or
 * submit buttons are used.
 */
package com.sysabex.dssgate.flow.changePassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.dialog.PlainOneButtonDialog;
import com.sysabex.dssgate.client.dto.request.ChangePasswordRequestDto;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.flow.regionSelect.DGRegionSelectActivity;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

import app.password.ChangePasswordPresenter;
import app.password.ChangePasswordView;
import app.core.ThemeStyler;

/**
 * Change password
 */
public class ChangePasswordFragment extends BaseLoginFragment implements ChangePasswordView {

    /* ═══════════════ VARIABLES ═══════════════ */

    public TextInputLayout emailLayout;
    public TextInputLayout gsmLayout;
    public TextInputLayout currentPasswordLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout repeatPasswordLayout;
    public TextInputLayout captchaLayout;

    public DGTextView titleView;
    public DGTextView regionText;
    public DGTextView orText;

    public DGEditText gsmEdit;
    public DGEditText emailEdit;
    public DGEditText currentPasswordEdit;
    public DGEditText passwordEdit;
    public DGEditText repeatPasswordEdit;
    public DGEditText captchaEdit;

    public DGButton submitButton;

    public RelativeLayout captchaContainer;
    public ImageView captchaImage;
    public ImageView captchaRefreshButton;

    /**
     * When true, submit stops silently unless the captcha field holds text.
     */
    public boolean captchaRequired;
    /**
     * Region whose id goes into the request. It stays null when region display is off and no
     * region arrives with a prefilled phone number.
     */
    public RegionCode selectedRegion;

    /**
     * Not assigned in this file. The refresh, submit and destroy paths all assume it has been set.
     */
    public ChangePasswordPresenter presenter;

    public static final int DEFAULT_FLAG = 0;

    /* ═══════════════ CONSTRUCTORS ═══════════════ */

    public ChangePasswordFragment() {
    }

    /* ═══════════════ PUBLIC ═══════════════ */

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_changepassword;
    }

    @Override
    public final String getScreenName() {
        return "\u015eifre de\u011fi\u015ftirme ekran\u0131";
    }

    @Override
    public final void bindViews(View rootView) {
        /*
         * Normal Finds
         * */
        captchaImage = (ImageView) rootView.findViewById(R.id.imageViewCaptcha);
        captchaRefreshButton = (ImageView) rootView.findViewById(R.id.imageViewCaptchaRefresh);
        submitButton = (DGButton) rootView.findViewById(R.id.buttonBottom);

        titleView = (DGTextView) rootView.findViewById(R.id.textViewTitle);
        orText = (DGTextView) rootView.findViewById(R.id.textViewOr);
        regionText = (DGTextView) rootView.findViewById(R.id.textViewGsmRegion);

        gsmLayout = (TextInputLayout) rootView.findViewById(R.id.textInputLayoutGsmWrapper);
        emailLayout = (TextInputLayout) rootView.findViewById(R.id.textInputLayoutEmailWrapper);
        currentPasswordLayout = (TextInputLayout) rootView.findViewById(R.id.textInputLayoutCurrentPasswordWrapper);
        passwordLayout = (TextInputLayout) rootView.findViewById(R.id.textInputLayoutPasswordWrapper);
        repeatPasswordLayout = (TextInputLayout) rootView.findViewById(R.id.textInputLayoutPasswordRepeatWrapper);

        emailEdit = (DGEditText) rootView.findViewById(R.id.editTextEmail);
        gsmEdit = (DGEditText) rootView.findViewById(R.id.editTextGsm);
        currentPasswordEdit = (DGEditText) rootView.findViewById(R.id.editTextCurrentPassword);
        passwordEdit = (DGEditText) rootView.findViewById(R.id.editTextPassword);
        repeatPasswordEdit = (DGEditText) rootView.findViewById(R.id.editTextPasswordRepeat);

        captchaContainer = (RelativeLayout) rootView.findViewById(R.id.relativeLayoutCaptcha);
        captchaLayout = (TextInputLayout) rootView.findViewById(R.id.textInputLayoutCaptcha);
        captchaEdit = (DGEditText) rootView.findViewById(R.id.editTextCaptcha);

        /*
         * If region select is active
         * */
        boolean isShowRegion = DGSessionManager.getInstance().appConfig.isShowRegion();
        // With regions enabled, the default region is preselected and its code is shown. Tapping
        // the code opens the region picker with request code 777, which onActivityResult matches.
        if (isShowRegion) {
            selectedRegion = DGSessionManager.getInstance().getDefaultRegion();

            regionText.setVisibility(View.VISIBLE);
            regionText.setText(selectedRegion.getRegionCode());

            regionText.setOnClickListener(v -> {
                final Context context = getContext();
                startActivityForResult(DGRegionSelectActivity.createIntent(selectedRegion.getId(), context),
                        777);
            });
        } else {
            regionText.setVisibility(View.GONE);
        }

        // A missing key gives null from getString. TextUtils.isEmpty below treats null and ""
        // alike, so nothing is prefilled in that case.
        String email = "";
        if (getArguments() != null) {
            email = getArguments().getString("bundle.key.item.three");
        }
        String msisdn = "";
        if (getArguments() != null) {
            msisdn = getArguments().getString("bundle.key.item.five");
        }

        /*
         * If there is default information from login page
         * */
        if (!TextUtils.isEmpty(msisdn)) {
            // A region passed along with the phone number overrides the default one. For example,
            // arguments with a number and a region set both the field and the shown code; with a
            // number but no region, the default region stays.
            RegionCode region = null;
            if (getArguments() != null) {
                region = (RegionCode) getArguments().get("bundle.key.item.four");
            }
            if (region != null) {
                selectedRegion = region;
            }

            // selectedRegion can still be null here when region display is off, so the label is
            // only set when a region exists.
            if (selectedRegion != null) {
                regionText.setText(selectedRegion.getRegionCode());
            }

            gsmEdit.setText(msisdn);
        }
        if (!TextUtils.isEmpty(email)) {
            emailEdit.setText(email);
        }

        titleView.setText(localize("changepassword.title"));
        orText.setText(localize("changepassword.or.text"));
        submitButton.setText(localize("changepassword.buttontitle"));
        gsmLayout.setHint(localize("changepassword.gsm.hint"));
        emailLayout.setHint(localize("changepassword.email.hint"));
        currentPasswordLayout.setHint(localize("changepassword.currentpassword.hint"));
        passwordLayout.setHint(localize("changepassword.newpassword.hint"));
        repeatPasswordLayout.setHint(localize("changepassword.newrepeatpassword.hint"));
        captchaLayout.setHint(localize("changepassword.captcha.hint"));

        // Refresh just asks the presenter for a new captcha.
        captchaRefreshButton.setOnClickListener(v -> {
            presenter.loadCaptcha();
        });
        // The checks run in order and each failure stops the submit: captcha, empty fields,
        // matching passwords, email format, then length.
        submitButton.setOnClickListener(v -> {
            if (captchaRequired) {
                // An empty captcha returns without showing any popup.
                String captcha = captchaEdit.getText().toString();
                if (TextUtils.isEmpty(captcha)) {
                    return;
                }
            }

            /*
             * Empty fields warning
             * */
            String msisdn1 = gsmEdit.getText().toString();
            String email1 = emailEdit.getText().toString();
            String currentPassword = currentPasswordEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            String repeatPassword = repeatPasswordEdit.getText().toString();
            // Either a phone number or an email is enough, but all three password fields are
            // required. For example, an email alone plus three filled passwords passes this step.
            if ((TextUtils.isEmpty(msisdn1) && TextUtils.isEmpty(email1))
                    || TextUtils.isEmpty(currentPassword)
                    || TextUtils.isEmpty(password)
                    || TextUtils.isEmpty(repeatPassword)) {
                showErrorPopup(localize("fields.are.empty"));
                return;
            }

            /*
             * Password fields must be identical
             * */
            if (!password.equals(repeatPassword)) {
                // The passwords are compared with equals, so case and spaces count.
                showErrorPopup(localize("password.fields.are.not.same"));
                return;
            }

            /*
             * Email format validation if an email is entered
             * */
            if (!TextUtils.isEmpty(email1)) {
                // The email is checked only when one was typed, and only against the platform's
                // EMAIL_ADDRESS pattern.
                if (TextUtils.isEmpty(email1)
                        || !Patterns.EMAIL_ADDRESS.matcher(email1).matches()) {
                    /*
                     * Email is not valid
                     * */
                    showErrorPopup(localize("email.is.not.valid"));
                    return;
                }
            }


            // Length is tested on the repeated password, which equals the new one by this point.
            // For example, "abc12" (5 chars) gets the format error, while "abc123" passes.
            if (repeatPassword.length() >= 6) {
                /*
                 * Send request
                 * */
                ChangePasswordRequestDto dto = new ChangePasswordRequestDto();
                // The fields are read again rather than reusing the values above. Both phone and
                // email go into the request even when one of them is empty.
                String msisdn2 = gsmEdit.getText().toString();
                String email2 = emailEdit.getText().toString();
                String currentPassword1 = currentPasswordEdit.getText().toString();
                String newPassword = passwordEdit.getText().toString();
                dto.setMsisdn(msisdn2);
                dto.setEmail(email2);
                // The region id is sent only when a region is selected.
                if (selectedRegion != null) {
                    dto.setRegionCodeId(selectedRegion.getId());
                }
                dto.setOldPassword(currentPassword1);
                dto.setNewPassword(newPassword);
                presenter.changePassword(dto);
            } else {
                showErrorPopup(localize("password.format.error"));
            }
        });

        /*
         * Info dialog requested by the opening screen
         * */
        if (getArguments() != null) {
            // getBoolean returns false when the key is missing, so the info dialog only shows when
            // the opener passed true.
            boolean isInvalidBlocked = getArguments().getBoolean("bundle.key.item");

            if (isInvalidBlocked) {
                String description = localize("changepassword.dialog.description");
                Context context = getContext();
                String title = localize("popup.info.title");
                String positiveText = localize("common.ok");
                int infoPopupImage = DGSessionManager.getInstance()
                        .getTheme(context)
                        .getInfoPopupImage();

                // Without a context the dialog is skipped. Its OK button has no listener and only
                // closes the dialog.
                if (context != null) {
                    PlainOneButtonDialog dialog = new PlainOneButtonDialog(context);
                    dialog.title = title;
                    dialog.description = description;
                    dialog.confirmText = positiveText;
                    dialog.headerImageRes = infoPopupImage;
                    dialog.confirmListener = null;
                    dialog.show();
                }
            }
        }
    }

    @Override
    public final void initViews(ThemeStyler themeStyler) {
        themeStyler.applyTitleColor(titleView);
        themeStyler.applyDescriptionColor(orText);
        themeStyler.tintInputLayout(gsmLayout);
        themeStyler.tintInputLayout(emailLayout);
        themeStyler.tintInputLayout(currentPasswordLayout);
        themeStyler.tintInputLayout(repeatPasswordLayout);
        themeStyler.tintInputLayout(passwordLayout);
        themeStyler.applyPositiveStyle(submitButton);
    }

    /* ═══════════════ LIFECYCLE ═══════════════ */

    /**
     * Region select activity result
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the region picker's request code is handled here. Any other
        // result only goes through the superclass call above.
        if (resultCode == Activity.RESULT_OK && requestCode == 777) {
            // A null region in the result clears selectedRegion, so the next request carries no
            // region id, while the label keeps its previous code.
            selectedRegion = (RegionCode) data.getExtras().get("bundle.key.item");
            if (selectedRegion != null) {
                regionText.setText(selectedRegion.getRegionCode());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The presenter is released before the base teardown runs.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

}

/*
 * Shows the digital ID form (email, GSM, password and password repeat) and turns a valid
 * submission into a SaveDigitalIdRequestDto for the presenter. bindViews does all the setup. It
 * finds the views and reads the string arguments, defaulting each to "". It locks the GSM field
 * when the third argument is present and localizes all texts. It shows a region code chosen by the
 * fourth argument when the app config asks for regions, and prefills the email from the device
 * account. The remind-later button skips saving and finishes with the first two arguments. The
 * presenter is assigned from outside this class, and onDestroy releases it.
 */
package com.sysabex.dssgate.flow.digitalIdentity;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import app.core.AccountHelper;
import app.core.ThemeStyler;
import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.dialog.PlainOneButtonDialog;
import com.sysabex.dssgate.client.dto.request.SaveDigitalIdRequestDto;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

import digitalid.DigitalIdPresenter;
import digitalid.DigitalIdView;

/**
 * This class is the implementation of digital Identity screen.
 */
public class DigitalIdentityFragment extends BaseLoginFragment implements DigitalIdView {

    public TextInputLayout emailLayout;
    public TextInputLayout gsmLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout passwordRepeatLayout;

    public DGEditText emailField;
    public DGEditText gsmField;
    public DGEditText passwordField;
    public DGEditText passwordRepeatField;
    public DGButton saveButton;
    public DGButton remindLaterButton;

    public DGTextView titleView;
    public DGTextView descriptionView;

    public DGTextView regionView;

    /**
     * Never assigned in this class; the save click calls it without a null check, so it must be
     * set before the user can press save.
     */
    public DigitalIdPresenter presenter;
    public String firstItem;
    public String secondItem;
    public String thirdItem;
    /**
     * Kept so the save click can tell whether the user kept the device account's email.
     */
    public String accountEmail;
    /**
     * Set only when the app config shows regions; otherwise it stays null.
     */
    public Integer regionId;
    public PlainOneButtonDialog preferences;

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_digitalid;
    }

    @Override
    public final void bindViews(View view) {
        saveButton = view.findViewById(R.id.buttonSave);
        remindLaterButton = view.findViewById(R.id.buttonRemindMeLater);

        titleView = view.findViewById(R.id.textViewTitle);
        regionView = view.findViewById(R.id.textViewGsmRegion);

        gsmLayout = view.findViewById(R.id.textInputLayoutGsm);
        emailLayout = view.findViewById(R.id.textInputLayoutEmailWrapper);
        passwordLayout = view.findViewById(R.id.textInputLayoutPasswordWrapper);
        passwordRepeatLayout = view.findViewById(R.id.textInputLayoutPasswordRepeatWrapper);

        emailField = view.findViewById(R.id.editTextEmail);
        gsmField = view.findViewById(R.id.editTextGsm);
        passwordField = view.findViewById(R.id.editTextPassword);
        passwordRepeatField = view.findViewById(R.id.editTextPasswordRepeat);

        descriptionView = view.findViewById(R.id.textViewDescription);

        // Bundle.getString with a default also returns "" when the key is missing or maps to null,
        // so these fields are never null.
        firstItem = getArguments() == null ? "" : getArguments().getString("bundle.key.item", "");
        secondItem = getArguments() == null ? "" : getArguments().getString("bundle.key.item.two", "");
        thirdItem = getArguments() == null ? "" : getArguments().getString("bundle.key.item.three", "");

        // A GSM number passed in by the caller is shown read-only, so the user cannot change it.
        if(!TextUtils.isEmpty(thirdItem)){
            gsmField.setText(thirdItem);
            gsmField.setEnabled(false);
        }

        titleView.setText(localize("digitalid.title"));
        descriptionView.setText(localize("digitalid.description"));

        saveButton.setText(localize("digitalid.button.positive"));
        remindLaterButton.setText(localize("digitalid.button.negative"));

        gsmLayout.setHint(localize("digitalid.gsm.hint"));
        emailLayout.setHint(localize("digitalid.email.hint"));
        passwordLayout.setHint(localize("digitalid.password.hint"));
        passwordRepeatLayout.setHint(localize("digitalid.password2.hint"));

        if (DGSessionManager.getInstance().appConfig.isShowRegion()) {
            // The activity always stores an Integer here (0 when its intent had no value), so the
            // cast succeeds for that launch path.
            regionId = (Integer) getArgument("bundle.key.item.four");
            regionView.setVisibility(View.VISIBLE);
            regionView.setClickable(false);
            DGSessionManager sessionManager = DGSessionManager.getInstance();
            // Unboxing here needs regionId to be non-null.
            int id = regionId;
            // use the region with the passed id, or the default region if none matches
            RegionCode region = null;
            // Linear search; the first region with a matching id wins. For example, a launch
            // without the int extra gives id 0, which only matches a region whose id is 0;
            // otherwise the default is used.
            for (RegionCode code : sessionManager.appConfig.getRegionCodeList()) {
                if (code.getId() == id) {
                    region = code;
                    break;
                }
            }
            if (region == null) {
                // The code needs getDefaultRegion to return a region, because getRegionCode is
                // called on the result unconditionally.
                region = sessionManager.getDefaultRegion();
            }
            regionView.setText(region.getRegionCode());
        } else {
            regionView.setVisibility(View.GONE);
        }

        // Prefills the email field only when the device reports a non-empty account email.
        accountEmail = AccountHelper.getAccountEmail(getContext());
        if (!TextUtils.isEmpty(accountEmail)) {
            emailField.setText(accountEmail);
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays "" only on the success path, which returns before the popup is shown.
                String error = "";

                String email = emailField.getText().toString();
                String password = passwordField.getText().toString();
                String password2 = passwordRepeatField.getText().toString();

                // The checks run in order, and only the first failure is reported. Empty fields
                // come first, then the email format, then password equality. For example, email
                // "x" with passwords "p" and "q" shows only the invalid-email message.
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(password2)) {
                    error = localize("fields.are.empty");
                } else if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    error = localize("email.is.not.valid");
                } else if (!password.equals(password2)) {
                    error = localize("password.fields.are.not.same");
                } else {
                    // Only the email, the Google-account flag and the password are set; the GSM
                    // field is not read here.
                    SaveDigitalIdRequestDto request = new SaveDigitalIdRequestDto();
                    String emailS = emailField.getText().toString();
                    String passwordS = passwordField.getText().toString();

                    request.setEmail(emailS);
                    // The flag is set only when the entered text exactly equals the device account
                    // email; otherwise it is left at the DTO's default.
                    if (emailField.getText().toString().equals(accountEmail)) {
                        request.setGoogleAccount(true);
                    }
                    request.setPassword(passwordS);

                    presenter.saveDigitalId(request);
                    // Returning here skips the error popup below; the presenter handles the result
                    // of the save.
                    return;
                }

                // Reached only when one of the validation branches assigned a localized message.
                showErrorPopup(error);
            }
        });

        remindLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the flow without saving, passing on the first two values unchanged.
                finishWithSuccess(firstItem, secondItem);
            }
        });
    }

    /**
     * Uses the views found in bindViews, so bindViews must have run first.
     */
    @Override
    public final void initViews(ThemeStyler styler) {
        styler.applyTitleColor(titleView);
        styler.applyDescriptionColor(descriptionView);
        styler.tintInputLayout(gsmLayout);
        styler.tintInputLayout(emailLayout);
        styler.tintInputLayout(passwordRepeatLayout);
        styler.tintInputLayout(passwordLayout);
        styler.applyPositiveStyle(saveButton);
        styler.applyNegativeStyle(remindLaterButton);
    }

    @Override
    public final String getScreenName() {
        // A fixed label identifying this screen.
        return "Dijital kimlik ekranı";
    }

    @Override
    public final void onDestroy() {
        // The null check covers the case where no presenter was ever assigned.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}

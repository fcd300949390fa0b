/*
 * Collects the user's email, prefilled from the device account when one exists. On continue it
 * checks that the field is not empty and that EmailValidator accepts it, then passes an
 * UpdateEmailRequestDto to emailEntryPresenter. The request is flagged as a Google account when
 * the entered email exactly matches the device account email. The presenter is assigned from
 * outside this class, and onDestroy releases it.
 */
package com.sysabex.dssgate.flow.emailEntry;

import android.text.TextUtils;
import android.view.View;

import app.core.AccountHelper;
import app.core.ThemeStyler;
import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.gnc2.ui.appSettingList.EmailValidator;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.dto.request.UpdateEmailRequestDto;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

import emailentry.EmailEntryPresenter;
import emailentry.EmailEntryView;

/**
 * This class is fragment for the email registration.
 */
public class EmailEntryFragment extends BaseLoginFragment implements EmailEntryView {
    public static final int DEFAULT_CODE = 0;
    public TextInputLayout emailLayout;

    public DGEditText emailField;
    public DGTextView titleView;
    public DGTextView descriptionView;
    public DGButton continueButton;
    /**
     * The continue click uses this without a null check, so it must be assigned before the user
     * can press continue.
     */
    public EmailEntryPresenter emailEntryPresenter;
    public String accountEmail;

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_email_entry;
    }

    @Override
    public final void bindViews(View view) {
        titleView =  view.findViewById(R.id.textViewEmailEntryTitle);
        descriptionView =  view.findViewById(R.id.textViewEmailEntryDescription);
        emailLayout = view.findViewById(R.id.textInputLayoutEmailWrapper);

        emailField = view.findViewById(R.id.editTextEmail);
        continueButton = view.findViewById(R.id.buttonEmailEntryContinue);

        titleView.setText(localize("emailentry.title"));
        descriptionView.setText(localize("emailentry.description"));

        emailLayout.setHint(localize("emailentry.email.hint"));
        continueButton.setText(localize("emailentry.button.title"));

        // Kept for the Google-account comparison in the continue click as well as for prefilling.
        accountEmail = AccountHelper.getAccountEmail(getContext());
        if (!TextUtils.isEmpty(accountEmail)) {
            emailField.setText(accountEmail);
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String error = "";
                // TextUtils.isEmpty treats both a null and a zero-length Editable as empty.
                if (TextUtils.isEmpty(emailField.getText())) {
                    error = localize("fields.are.empty");
                } else {
                    // Format rules live in EmailValidator; this class only checks for emptiness
                    // itself.
                    if (EmailValidator.isValidEmail(emailField.getText())) {
                        UpdateEmailRequestDto request = new UpdateEmailRequestDto();
                        // An exact, case-sensitive match with the device account email marks the
                        // request as a Google account; any edit to the prefilled text clears that.
                        if(emailField.getText().toString().equals(accountEmail)){
                            request.setGoogleAccount(true);
                        }
                        request.setEmail(emailField.getText().toString());
                        emailEntryPresenter.updateEmail(request);
                        // Returning skips the error popup; the presenter handles the result of the
                        // update.
                        return;
                    } else {
                        error = localize("email.is.not.valid");
                    }
                }

                // Reached only when the field is empty or the email is invalid.
                showErrorPopup(error);
            }
        });
    }

    @Override
    public final void initViews(ThemeStyler styler) {
        styler.applyTitleColor(titleView);
        styler.applyDescriptionColor(descriptionView);
        styler.tintInputLayout(emailLayout);
        styler.applyPositiveStyle(continueButton);
    }

    @Override
    public final String getScreenName() {
        return "E-mail kayıt ekranı";
    }

    @Override
    public final void onDestroy() {
        // The null check covers the case where no presenter was ever assigned.
        if(emailEntryPresenter!=null) {
            emailEntryPresenter.destroy();
        }
        super.onDestroy();
    }
}

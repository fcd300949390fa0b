/*
 * Collects a phone number, an email that may be optional or required, and a password typed twice.
 * It validates them locally and sends a RegisterUserInfoRequestDto through registerPresenter. If
 * the app configuration is missing, bindViews finishes the activity with an application error
 * result. Otherwise it sets up the region label, prefills the email from the device account,
 * localizes the texts and wires the register button. Tapping the region label opens
 * DGRegionSelectActivity for a result, and onActivityResult stores the returned RegionCode.
 * onDestroy releases the presenter.
 */
package com.sysabex.dssgate.flow.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.gnc2.ui.appSettingList.EmailValidator;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.dto.request.RegisterUserInfoRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.flow.regionSelect.DGRegionSelectActivity;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

import registration.RegisterFlow;
import registration.RegisterView;

import app.core.AccountHelper;
import app.core.ThemeStyler;
import base.AuthFlowBase;

/**
 * Kayıt ekranını oluşturur
 */
public class RegisterFragment extends BaseLoginFragment implements RegisterView {

    public static final int NO_VALUE = 0;

    /**
     * Request code for the region picker, matched again in onActivityResult.
     */
    public static final int REQUEST_REGION = 777;

    /**
     * Email of the device account, read in bindViews. A registration whose email equals it is
     * flagged with setGoogleAccount(true).
     */
    public String googleAccountEmail;

    /**
     * Kayıt başlığını gösteren textview
     */
    public DGTextView titleText;
    /**
     * Ülke kodu layout
     */
    public DGTextView regionText;
    /**
     * Gsm kutucuğu
     */
    public TextInputLayout gsmLayout;
    /**
     * Gsm input alanı
     */
    public DGEditText gsmInput;
    /**
     * Email kutucuğu
     */
    public TextInputLayout emailLayout;
    /**
     * email input alanı
     */
    public DGEditText emailInput;
    /**
     * Şifre kutucuğu
     */
    public TextInputLayout passwordLayout;
    /**
     * Şifre input alanı
     */
    public DGEditText passwordInput;
    /**
     * Şifre tekrarı layout
     */
    public TextInputLayout password2Layout;
    /**
     * Şifre tekrar input alanı
     */
    public DGEditText password2Input;
    /**
     * Kayıt olmak için gerekli alanlaların doldurulması gerektiği yazı
     */
    public DGTextView requiredText;
    /**
     * Kayıt olmak için gerekli alanlaların doldurulması gerektiğini gösteren yıldız simgesi
     */
    public DGTextView requiredStarText;
    /**
     * Kayıt butonu
     */
    public DGButton registerButton;
    /**
     * Kayıt isteğini gönderen nesne
     */
    public RegisterFlow registerPresenter;
    /**
     * Kayıt için seçilen ülke kodu
     */
    public RegionCode selectedRegion;

    /**
     * Shows the result message first. The inherited handling runs only when the user taps the
     * popup, so the message is seen before whatever BaseLoginFragment does with the result.
     */
    @Override
    public final void handleLoginResult(McLoginResultResponseDto result) {
        showInfoPopup(result.getResultStatus().getResultMessage(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterFragment.super.handleLoginResult(result);
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_register;
    }

    @Override
    public final void bindViews(View view) {
        // tanımlamalar yapılıyor
        titleText = view.findViewById(R.id.textViewRegisterTitle);
        regionText = view.findViewById(R.id.textViewGsmRegion);
        gsmLayout = view.findViewById(R.id.textInputLayoutGsmWrapper);
        gsmInput = view.findViewById(R.id.editTextGsm);
        emailLayout = view.findViewById(R.id.textInputLayoutEmailWrapper);
        emailInput = view.findViewById(R.id.editTextEmail);
        passwordLayout = view.findViewById(R.id.textInputLayoutPasswordWrapper);
        passwordInput = view.findViewById(R.id.editTextPassword);
        password2Layout = view.findViewById(R.id.textInputLayoutPassword2Wrapper);
        password2Input = view.findViewById(R.id.editTextPassword2);
        requiredText = view.findViewById(R.id.textViewRegisterRequired);
        requiredStarText = view.findViewById(R.id.textViewRegisterRequiredStar);
        registerButton = view.findViewById(R.id.buttonRegisterConfirm);

        // Şifre ekranlarında bilgilerin gözükmemesi için gerekli kodlar
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        password2Input.setTransformationMethod(new PasswordTransformationMethod());

        // Eğer appConfig null ise hata mesajı yazdırılıyor sayfa kapatılıyor
        if (DGSessionManager.getInstance().appConfig == null) {
            // The return at the end of this block skips every listener and text set below. The
            // caller gets RESULT_OK carrying an ERROR_APPLICATON DGResult.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_APPLICATON, DGResultType.ERROR_APPLICATON.getResultMessage()));
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, returnIntent);
                activity.finish();
            }
            return;
        }

        // AppConfig e göre ülke kodu layoutu açık kapalı yapılıyor
        if (DGSessionManager.getInstance().appConfig.isShowRegion()) {
            regionText.setVisibility(View.VISIBLE);
        } else {
            regionText.setVisibility(View.GONE);
        }

        // The default region is used until the picker returns another one. When the region label
        // is hidden it is still set, but the request then sends NO_VALUE instead of its id.
        selectedRegion = DGSessionManager.getInstance().getDefaultRegion();
        regionText.setText(selectedRegion.getRegionCode());

        regionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                // Passes the current region id so the picker marks it. The choice comes back in
                // onActivityResult under REQUEST_REGION.
                startActivityForResult(DGRegionSelectActivity.createIntent(selectedRegion.getId(), context), REQUEST_REGION);
            }
        });

        // Google hesabı e-postası varsa e-posta alanına yazılıyor
        googleAccountEmail = AccountHelper.getAccountEmail(getContext());
        // TextUtils.isEmpty treats null and an empty string alike, so nothing is prefilled when no
        // account email is found.
        if (!TextUtils.isEmpty(googleAccountEmail)) {
            emailInput.setText(googleAccountEmail);
        }

        // Kayıt recordı sayfası yazıları localize ediliyor
        titleText.setText(localize("register.title"));
        // A trailing star marks a mandatory field, matching the star used in the mandatory note
        // below.
        gsmLayout.setHint(localize("register.gsm.hint").concat("*"));
        passwordLayout.setHint(localize("register.password.hint").concat("*"));
        password2Layout.setHint(localize("register.password2.hint").concat("*"));
        requiredText.setText(String.format("* %s", localize("register.mandatory.text")));
        registerButton.setText(localize("register.button"));


        // Kayıt ol butonu
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is shown: phone present, email
                // present when not optional, both passwords present, passwords equal, at least six
                // characters. For example, "abc12" typed in both password fields passes the empty
                // and equality checks, but its length of 5 is below 6, so password.format.error is
                // shown.
                String errorMessage = null;
                if (TextUtils.isEmpty(gsmInput.getText())) {
                    errorMessage = localize("fields.are.empty");
                } else if (!DGSessionManager.getInstance().appConfig.isRegisterEmailOptional() && TextUtils.isEmpty(emailInput.getText())) {
                    errorMessage = localize("fields.are.empty");
                } else if (TextUtils.isEmpty(passwordInput.getText()) || TextUtils.isEmpty(password2Input.getText())) {
                    errorMessage = localize("fields.are.empty");
                } else if (!passwordInput.getText().toString().equals(password2Input.getText().toString())) {
                    errorMessage = localize("password.fields.are.not.same");
                } else if (passwordInput.getText().length() < 6) {
                    errorMessage = localize("password.format.error");
                }

                if (errorMessage != null) {
                    showErrorPopup(errorMessage);
                } else {
                    // Email varsa email kontrolü
                    if (TextUtils.isEmpty(emailInput.getText()) || EmailValidator.isValidEmail(emailInput.getText())) {
                        RegisterUserInfoRequestDto requestDto = new RegisterUserInfoRequestDto();
                        // When regions are hidden, the id sent is NO_VALUE, which is 0, rather
                        // than the default region's id.
                        requestDto.setRegionCodeId(DGSessionManager.getInstance().appConfig.isShowRegion() ? selectedRegion.getId() : NO_VALUE);
                        requestDto.setMsisdn(gsmInput.getText().toString());
                        requestDto.setEmail(emailInput.getText().toString());
                        requestDto.setPassword(passwordInput.getText().toString());
                        // Kayıt için gidecek nesneden googleAccount chois aktif ediliyor
                        if (emailInput.getText().toString().equals(googleAccountEmail)) {
                            requestDto.setGoogleAccount(true);
                        }
                        // registerPresenter must be assigned before the button is tapped, since it
                        // is called here without a null check.
                        registerPresenter.register(requestDto);
                    } else {
                        showErrorPopup(localize("email.is.not.valid"));
                    }
                }

            }
        });

        // Reads the configuration, so it runs only after the appConfig null check above. The email
        // hint gets a star only when the email is mandatory.
        String emailHint = DGSessionManager.getInstance().appConfig.isRegisterEmailOptional() ? localize("register.email.hint") : localize("register.email.hint").concat("*");
        emailLayout.setHint(emailHint);

    }

    @Override
    public final void initViews(ThemeStyler themeStyler) {
        themeStyler.applyTitleColor(titleText);
        themeStyler.tintInputLayout(gsmLayout);
        themeStyler.tintInputLayout(emailLayout);
        themeStyler.tintInputLayout(passwordLayout);
        themeStyler.tintInputLayout(password2Layout);
        themeStyler.applyPositiveStyle(registerButton);
        themeStyler.applyDescriptionColor(requiredText);
        themeStyler.applyDescriptionColor(requiredStarText);
    }

    @Override
    public final String getScreenName() {
        return "Kayıt ekranı";
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the picker being closed with back, leave the
        // current region and label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_REGION: {
                    selectedRegion = (RegionCode) data.getExtras().get("bundle.key.item");
                    if (selectedRegion != null) {
                        // The label is updated only for a non-null region.
                        regionText.setText(selectedRegion.getRegionCode());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The presenter is released before the fragment's own teardown. The null check covers a
        // fragment that never got a presenter.
        AuthFlowBase presenter = this.registerPresenter;
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}

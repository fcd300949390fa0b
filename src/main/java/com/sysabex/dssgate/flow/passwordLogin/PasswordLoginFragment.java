/*
 * Collects a password, plus a captcha answer when one is asked for, checks them on the device and
 * forwards them to a presenter; it also links to the change and reset password screens. bindViews
 * finds and localizes the views, reads region code, login name, user number and token from the
 * arguments, and wires four click handlers. The captcha flag is read last and decides whether the
 * captcha row shows and whether an image loads at once. The continue and refresh handlers and
 * onDestroy all go through passwordLoginPresenter.
 */
package com.sysabex.dssgate.flow.passwordLogin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.dto.request.PasswordLoginRequestDto;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.flow.changePassword.DGChangePasswordActivity;
import com.sysabex.dssgate.flow.resetPassword.DGResetPasswordActivity;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

import app.core.ThemeStyler;
import app.login.presenter.PasswordLoginPresenter;
import app.login.presenter.PasswordLoginView;

/**
 * Password entry screen. It checks input locally and hands a PasswordLoginRequestDto to
 * passwordLoginPresenter, with an optional captcha step.
 */
public class PasswordLoginFragment extends BaseLoginFragment implements PasswordLoginView {
    public TextInputLayout passwordInputLayout;
    public DGEditText passwordEditText;
    public DGButton continueButton;
    public RegionCode regionCode;
    public ImageView captchaRefreshButton;
    public ImageView captchaImage;
    public String loginName;
    public String userNumber;
    public String token;
    public DGTextView loginTitle;
    public TextInputLayout captchaInputLayout;
    public DGEditText captchaEditText;
    public DGTextView forgetPasswordView;
    public DGTextView changePasswordView;
    public RelativeLayout captchaLayout;
    /**
     * This is null until bindViews sets it at its end; the continue handler unboxes it, so it
     * relies on that assignment having happened.
     */
    public Boolean captchaRequired;
    /**
     * Nothing in this class assigns this field, so it has to be set from outside before bindViews
     * runs with the captcha flag on, and before any click.
     */
    public PasswordLoginPresenter passwordLoginPresenter;
    public LinearLayout changePasswordLayout;
    public LinearLayout forgotPasswordLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_password_login;
    }

    @Override
    public final void bindViews(View view) {
        captchaRefreshButton = view.findViewById(R.id.imageViewCaptchaRefresh);
        captchaImage = view.findViewById(R.id.imageViewCaptcha);
        loginTitle = view.findViewById(R.id.textViewLoginTitle);
        passwordEditText = view.findViewById(R.id.editTextLoginPassword);
        captchaLayout = view.findViewById(R.id.relativeLayoutCaptcha);
        captchaInputLayout = view.findViewById(R.id.textInputLayoutCaptcha);
        captchaEditText = view.findViewById(R.id.editTextCaptcha);
        forgetPasswordView = view.findViewById(R.id.textViewForgetPassword);
        changePasswordView = view.findViewById(R.id.textViewChangePassword);
        passwordInputLayout = view.findViewById(R.id.editTextLoginPasswordWrapper);
        continueButton = view.findViewById(R.id.buttonPasswordContinue);
        changePasswordLayout = view.findViewById(R.id.linearLayoutChangePasword);
        forgotPasswordLayout = view.findViewById(R.id.linearLayoutForgotPasword);

        captchaInputLayout.setHint(localize("loginpage.captchatext.hint"));
        loginTitle.setText(localize("loginpage.login.button.title"));
        passwordInputLayout.setHint(localize("loginpage.passwordtext.hint"));
        changePasswordView.setText(localize("loginpage.changepassword.button.title"));
        forgetPasswordView.setText(localize("loginpage.forgotpassword.button.title"));
        continueButton.setText(localize("loginpage.login.button.title"));

        // Each read guards against missing arguments; with none, all four fields stay null and the
        // link handlers forward them as null.
        regionCode = getArguments() != null ? (RegionCode) getArguments().get("bundle.key.item.four") : null;
        loginName = getArguments() != null ? getArguments().getString("bundle.key.item.two") : null;
        userNumber = getArguments() != null ? getArguments().getString("bundle.key.item.three") : null;
        token = getArguments() != null ? getArguments().getString("bundle.key.item.five") : null;

        changePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = getContext();
                Intent intent = new Intent(context, DGChangePasswordActivity.class);
                // The first key gets a fixed false; the other four values go out under the same
                // keys this fragment received them on.
                intent.putExtra("bundle.key.item", false);
                intent.putExtra("bundle.key.item.two", loginName);
                intent.putExtra("bundle.key.item.three", userNumber);
                intent.putExtra("bundle.key.item.four", regionCode);
                intent.putExtra("bundle.key.item.five", token);
                startActivityForResult(intent, 666);
            }
        });

        forgotPasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = getContext();
                Intent intent = new Intent(context, DGResetPasswordActivity.class);
                // The keys shift for the reset screen: user number under the first key, token
                // under the second, region code under the third, and no login name.
                intent.putExtra("bundle.key.item", userNumber);
                intent.putExtra("bundle.key.item.two", token);
                intent.putExtra("bundle.key.item.three", regionCode);
                startActivityForResult(intent, 666);
            }
        });

        captchaRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reloads the captcha image through the presenter.
                passwordLoginPresenter.loadCaptcha();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The checks run in order and only the first failure is reported. An empty
                // password gives "fields.are.empty", and a password of 1 to 5 characters (e.g.
                // "abc", length 3) gives "password.format.error". Only after that is an empty
                // captcha checked, and only when one is required.
                String errorMessage = null;
                if (TextUtils.isEmpty(passwordEditText.getText())) {
                    errorMessage = localize("fields.are.empty");
                } else if (passwordEditText.getText().length() < 6) {
                    errorMessage = localize("password.format.error");
                } else if (captchaRequired && TextUtils.isEmpty(captchaEditText.getText())) {
                    errorMessage = localize("fields.are.empty");
                }

                if (errorMessage != null) {
                    showErrorPopup(errorMessage);
                } else {
                    // This branch is reached only when every check passed; the captcha is set on
                    // the request only when one is required and is otherwise not set at all.
                    PasswordLoginRequestDto dto = new PasswordLoginRequestDto();
                    dto.setPassword(passwordEditText.getText().toString());
                    if (captchaRequired) {
                        dto.setCaptcha(captchaEditText.getText().toString());
                    }
                    passwordLoginPresenter.login(dto);
                }
            }
        });


        // This runs after the listeners are wired, so captchaRequired is set before any click; a
        // missing flag or missing arguments count as false.
        if (getArguments() != null && getArguments().getBoolean("bundle.key.item")) {
            captchaRequired = true;
            // The image is requested at once so it appears without a tap on refresh, which needs
            // passwordLoginPresenter to be set already at this point.
            passwordLoginPresenter.loadCaptcha();
            captchaLayout.setVisibility(View.VISIBLE);
        } else {
            captchaRequired = false;
            // INVISIBLE rather than GONE keeps the row's space in the layout, so the screen's
            // arrangement stays the same whichever way the flag is set.
            captchaLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void initViews(ThemeStyler styler) {
        // This reads the views that bindViews looked up, so bindViews has to run first.
        styler.applyTitleColor(loginTitle);
        styler.tintInputLayout(passwordInputLayout);
        styler.tintInputLayout(captchaInputLayout);
        styler.applyDescriptionColor(changePasswordView);
        styler.applyDescriptionColor(forgetPasswordView);
        styler.applyPositiveStyle(continueButton);
    }

    @Override
    public final String getScreenName() {
        return "Şifreyi girme ekranı";
    }

    @Override
    public final void onDestroy() {
        // Detached before super.onDestroy(). passwordLoginPresenter is null if no presenter ever
        // attached itself.
        if (passwordLoginPresenter != null) {
            passwordLoginPresenter.destroy();
        }
        super.onDestroy();
    }


}

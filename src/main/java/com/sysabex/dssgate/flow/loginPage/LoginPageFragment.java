/*
 * Runs a login form where the user enters either a GSM number with a region code or an email, with
 * an optional captcha, and submits it as a GetLoginTypeRequestDto through
 * loginPresenter.getLoginType. Nearly all the work happens in bindViews: it fills localized texts,
 * applies the appConfig switches, and wires the click, touch and key listeners. Those listeners
 * drive two focus modes, email-only and GSM-only, and resetInputState undoes either one. The
 * captcha flag comes from the fragment arguments and is read again at submit time. A region change
 * arrives through onActivityResult with request code 777, and initViews styles the widgets from
 * the session theme.
 */
package com.sysabex.dssgate.flow.loginPage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.gnc2.ui.appSettingList.EmailValidator;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.DGTheme;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeRequestDto;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.flow.regionSelect.DGRegionSelectActivity;
import com.sysabex.dssgate.flow.register.DGRegisterActivity;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGCheckBox;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

import app.core.ThemeStyler;

import login.LoginPresenter;
import login.LoginView;

/**
 * Login screen that accepts either a GSM number or an email, plus an optional captcha, and sends a
 * GetLoginTypeRequestDto to loginPresenter.
 */
public class LoginPageFragment extends BaseLoginFragment implements LoginView {

    public DGTextView loginTitle;
    public TextInputLayout gsmInputLayout;
    public TextInputLayout emailInputLayout;
    public DGEditText gsmEditText;
    public DGTextView regionCodeText;
    public DGTextView inputDividerText;
    public DGEditText emailEditText;
    public DGCheckBox rememberMeCheckBox;
    public DGTextView rememberMeHint;
    public DGTextView rememberMeHintDesc;
    public DGTextView registerText;
    public DGButton continueButton;
    public LinearLayout gsmInputContainer;
    /**
     * Starts as the session default region in bindViews and is replaced by the region picker's
     * result. Its id goes into the request only when appConfig shows the region.
     */
    public RegionCode regionCode;
    public ImageView captchaRefreshImage;
    public ImageView captchaImage;
    public RelativeLayout captchaLayout;
    public TextInputLayout captchaInputLayout;
    public DGEditText captchaEditText;
    /**
     * Set in bindViews from the arguments before the continue listener is installed, then read by
     * that listener at every submit.
     */
    public Boolean captchaRequired;

    /**
     * No code in this class assigns it. The captcha refresh, the captcha preload, the submit
     * listener and onDestroy all read it.
     */
    public LoginPresenter loginPresenter;

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_login_page;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void bindViews(View rootView) {
        loginTitle = rootView.findViewById(R.id.login_title);
        gsmInputLayout = rootView.findViewById(R.id.textInputLayoutGsm);
        emailInputLayout = rootView.findViewById(R.id.emailWrapper);
        gsmEditText = rootView.findViewById(R.id.editTextGsm);
        regionCodeText = rootView.findViewById(R.id.textViewGsmRegion);
        inputDividerText = rootView.findViewById(R.id.input_divider_text);
        emailEditText = rootView.findViewById(R.id.email);
        rememberMeCheckBox = rootView.findViewById(R.id.remember_me_checkbox);
        rememberMeHint = rootView.findViewById(R.id.remember_me_hint);
        rememberMeHintDesc = rootView.findViewById(R.id.remember_me_hint_desc);
        registerText = rootView.findViewById(R.id.textViewRegister);
        continueButton = rootView.findViewById(R.id.dg_login_continue);
        gsmInputContainer = rootView.findViewById(R.id.linearLayoutGsmInput);

        captchaRefreshImage = rootView.findViewById(R.id.imageViewCaptchaRefresh);
        captchaImage = rootView.findViewById(R.id.imageViewCaptcha);
        captchaLayout = rootView.findViewById(R.id.relativeLayoutCaptcha);
        captchaInputLayout = rootView.findViewById(R.id.textInputLayoutCaptcha);
        captchaEditText = rootView.findViewById(R.id.editTextCaptcha);

        // Every visible text is looked up by key through localize rather than taken from the
        // layout.
        loginTitle.setText(BaseLoginFragment.localize("loginpage.title"));
        gsmInputLayout.setHint(BaseLoginFragment.localize("loginpage.gsmtext.hint"));
        inputDividerText.setText(BaseLoginFragment.localize("loginpage.or.text"));
        emailInputLayout.setHint(BaseLoginFragment.localize("loginpage.emailtext.hint"));
        rememberMeHint.setText(BaseLoginFragment.localize("loginpage.rememberme.text"));
        rememberMeHintDesc.setText(BaseLoginFragment.localize("loginpage.rememberme.hint"));
        captchaInputLayout.setHint(BaseLoginFragment.localize("loginpage.captchatext.hint"));

        // Without an app config, the host activity receives RESULT_OK carrying an ERROR_APPLICATON
        // DGResult and is finished. The early return means none of the listeners below get
        // installed.
        if (DGSessionManager.getInstance().appConfig == null) {
            Intent intent = new Intent();
            DGResultType resultType = DGResultType.ERROR_APPLICATON;
            intent.putExtra("bundle.key.item", new DGResult(resultType, resultType.getResultMessage()));
            Activity hostActivity = getActivity();
            if (hostActivity != null) {
                hostActivity.setResult(Activity.RESULT_OK, intent);
                hostActivity.finish();
            }
            return;
        }

        regionCode = DGSessionManager.getInstance().getDefaultRegion();
        regionCodeText.setText(regionCode.getRegionCode());
        SpannableString spanString = new SpannableString(BaseLoginFragment.localize("loginpage.register.text"));
        // The underline span runs from 0 to the label's full length, so the whole register text is
        // underlined.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        registerText.setText(spanString);

        continueButton.setText(BaseLoginFragment.localize("loginpage.submit.button.title"));

        if (DGSessionManager.getInstance().appConfig.isRememberMeChecked()) {
            rememberMeCheckBox.setChecked(true);
        } else rememberMeCheckBox.setChecked(false);

        // When the region label is hidden, the submit listener also sends region id 0.
        if (DGSessionManager.getInstance().appConfig.isShowRegion()) {
            regionCodeText.setVisibility(View.VISIBLE);
        } else regionCodeText.setVisibility(View.GONE);

        if (DGSessionManager.getInstance().appConfig.isShowRegister()) {
            registerText.setVisibility(View.VISIBLE);
            registerText.setCompoundDrawablesWithIntrinsicBounds(DGSessionManager.getInstance().getTheme(getContext()).getRegisterIcon(), 0, 0, 0);
        } else registerText.setVisibility(View.GONE);

        regionCodeText.setOnClickListener(v -> {
            Context context = getContext();
            // onActivityResult checks request code 777 to pick up the chosen region. The current
            // region's id is passed to the picker's intent.
            startActivityForResult(DGRegionSelectActivity.createIntent(regionCode.getId(), context), 777);
        });

        registerText.setOnClickListener(v -> {
            // onActivityResult in this class acts only on 777, so the result of this 666 request
            // is not processed here.
            startActivityForResult(DGRegisterActivity.createIntent(getContext()), 666);
        });

        captchaRefreshImage.setOnClickListener(v -> {
            loginPresenter.refreshCaptcha();
        });

        // The host activity fills this same key from its pin-state extra. A missing arguments
        // bundle counts as false.
        captchaRequired = getArguments() != null && getArguments().getBoolean("bundle.key.item");
        // Unboxing cannot meet null here, because the line above always stores a boolean result.
        if (captchaRequired) {

            captchaRequired = true;
            // This runs during bindViews, so loginPresenter must already be assigned at this point.
            loginPresenter.refreshCaptcha();
            captchaLayout.setVisibility(View.VISIBLE);

        } else {
            captchaRequired = false;
            // INVISIBLE, unlike GONE, keeps the captcha area's space in the layout.
            captchaLayout.setVisibility(View.INVISIBLE);
        }

        continueButton.setOnClickListener(v -> {
            String errorMessage;
            // Checks run in order, and the first failure shows a popup and stops. First, both
            // fields empty fails. Next, with no GSM text, an email that EmailValidator rejects
            // fails: for example, GSM empty and email "abc" gives the email error. When GSM text
            // is present, the email is not checked at all.
            if (TextUtils.isEmpty(gsmEditText.getText()) && TextUtils.isEmpty(emailEditText.getText())) {
                errorMessage = localize("fields.are.empty");
                showErrorPopup(errorMessage);
                return;
            }
            if (TextUtils.isEmpty(gsmEditText.getText()) && !EmailValidator.isValidEmail(emailEditText.getText())) {
                errorMessage = localize("email.is.not.valid");
                showErrorPopup(errorMessage);
                return;
            }
            // The captcha is demanded only when the arguments flagged it.
            if (captchaRequired && TextUtils.isEmpty(captchaEditText.getText())) {
                errorMessage = localize("fields.are.empty");
                showErrorPopup(errorMessage);
                return;
            }

            String gsm = null;
            String email = null;
            // GSM wins when both fields are filled: only one of msisdn and email is sent, and the
            // other stays null.
            if (gsmEditText.getText() != null && !TextUtils.isEmpty(gsmEditText.getText())) {
                gsm = gsmEditText.getText().toString();
            } else email = emailEditText.getText().toString();

            GetLoginTypeRequestDto dto = new GetLoginTypeRequestDto();
            dto.setMsisdn(gsm);
            dto.setEmail(email);
            dto.setRememberMe(rememberMeCheckBox.isChecked());
            // Region id 0 is sent whenever the region label is hidden, whatever regionCode holds.
            dto.setRegionCodeId(DGSessionManager.getInstance().appConfig.isShowRegion() ? regionCode.getId() : 0);
            // The captcha field is left unset in the request unless the captcha is required.
            if (captchaRequired) dto.setCaptcha(captchaEditText.getText().toString());
            loginPresenter.getLoginType(dto);
        });

        // This is the same argument flag as the captcha switch, so a captcha-required launch also
        // opens this error dialog after the captcha preload.
        if (getArguments() != null && getArguments().getBoolean("bundle.key.item")) {
            showErrorPopup(BaseLoginFragment.localize("loginpage.error.dialog.description"));
        }

        emailEditText.setOnTouchListener((v, event) -> {
            // In getCompoundDrawables the order is left, top, right, bottom, so index 2 is the
            // right-hand clear icon.
            final int DRAWABLE_RIGHT = 2;

            Drawable[] drawables = emailEditText.getCompoundDrawables();
            if (drawables.length > 0 && drawables[DRAWABLE_RIGHT] != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A press counts as hitting the clear icon when its x lies within the icon's
                    // width from the right edge. For example, with a 600 px field and a 48 px
                    // icon, any x of 552 or more clears the email and resets both groups.
                    if (event.getX() >= (emailEditText.getWidth() - drawables[DRAWABLE_RIGHT].getBounds().width())) {
                        emailEditText.setText("");
                        resetInputState(this, rootView);
                        return true;
                    }
                }
            }

            // Any other press enters email-only mode: the divider and the GSM container go GONE so
            // the layout collapses, and a clear icon is added on the right. The event is consumed,
            // so focus and the keyboard are handled here.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                inputDividerText.setVisibility(View.GONE);
                gsmInputContainer.setVisibility(View.GONE);
                emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dg_icon_carpi_sml, 0);
                emailEditText.requestFocus();
                showKeyboard(emailEditText);
                return true;
            }
            return false;
        });

        gsmEditText.setOnTouchListener((v, event) -> {
            final int DRAWABLE_RIGHT = 2;

            Drawable[] drawables = gsmEditText.getCompoundDrawables();
            if (drawables.length > 0 && drawables[DRAWABLE_RIGHT] != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Same right-edge test as the email field, applied to the GSM clear icon that
                    // setGsmClearIconVisible adds.
                    if (event.getX() >= (gsmEditText.getWidth() - drawables[DRAWABLE_RIGHT].getBounds().width())) {
                        gsmEditText.setText("");
                        resetInputState(this, rootView);
                        return true;
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // GSM-only mode hides the divider and the email layout with INVISIBLE, keeping
                // their space, unlike email mode's GONE.
                setInputGroupVisible(false);
                setGsmClearIconVisible(true);
                gsmEditText.requestFocus();
                showKeyboard(gsmEditText);
                return true;

            }
            return false;
        });

        emailEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // goes back to initial state, when all characters deleted
                if (s.length() == 0) {
                    // Emptying the email in any way, including the clear icon's setText(""),
                    // triggers a reset. A clear tap can therefore run resetInputState twice, which
                    // repeats the same state changes.
                    resetInputState(LoginPageFragment.this, rootView);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Delete on an already empty email changes no text, so the watcher does not fire and this
        // listener resets instead. Returning false lets the key still reach the field.
        emailEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (emailEditText.getText().toString().length() == 0)
                    resetInputState(this, rootView);
            }
            return false;
        });

        // The GSM field has no text watcher, so a Delete press on empty text is the keyboard path
        // that resets it.
        gsmEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (gsmEditText.getText().toString().length() == 0)
                    resetInputState(this, rootView);
            }
            return false;
        });

    }

    @Override
    public final void initViews(ThemeStyler themeStyler) {
        Context context = themeStyler.context;
        DGTheme theme = DGSessionManager.getInstance().getTheme(context);
        int checkBoxActiveIcon = theme.getCheckBoxActiveIcon();
        int checkBoxPassiveIcon = theme.getCheckBoxPassiveIcon();
        // The negated state_checked entry matches the unchecked state, so the checkbox swaps
        // between the theme's active and passive icons.
        StateListDrawable checkBoxIcon = new StateListDrawable();
        checkBoxIcon.addState(new int[]{android.R.attr.state_checked}, context.getDrawable(checkBoxActiveIcon));
        checkBoxIcon.addState(new int[]{-android.R.attr.state_checked}, context.getDrawable(checkBoxPassiveIcon));
        rememberMeCheckBox.setButtonDrawable(checkBoxIcon);
        // The three input layouts, captcha included, get the same theme tint.
        themeStyler.tintInputLayout(gsmInputLayout);
        themeStyler.tintInputLayout(emailInputLayout);
        themeStyler.applyTitleColor(loginTitle);
        themeStyler.applyDescriptionColor(regionCodeText);
        themeStyler.applyDescriptionColor(inputDividerText);
        themeStyler.applyDescriptionColor(rememberMeHint);
        themeStyler.applyDescriptionColor(rememberMeHintDesc);
        themeStyler.applyPositiveStyle(continueButton);
        themeStyler.applyTitleColor(registerText);
        themeStyler.tintInputLayout(captchaInputLayout);


    }


    @Override
    public final String getScreenName() {
        // Returns a fixed label that does not go through localize.
        return "Şifre ile Giriş Yap ekranı";
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful region-picker result is handled; a cancelled pick or any other code
        // leaves regionCode unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 777) {
            if (data.getExtras() != null) {
                if (data.hasExtra("bundle.key.item")) {
                    regionCode = (RegionCode) data.getExtras().get("bundle.key.item");

                    if (regionCode != null) {
                        // A returned region switches the form into GSM-only mode with the same
                        // steps as pressing the GSM field.
                        regionCodeText.setText(regionCode.getRegionCode());
                        setInputGroupVisible(false);
                        setGsmClearIconVisible(true);
                        gsmEditText.requestFocus();
                        showKeyboard(gsmEditText);
                    }
                }
            }
        }

    }

    @Override
    public final void onDestroy() {

        // loginPresenter may never have been assigned, hence the null check.
        if (loginPresenter != null) loginPresenter.destroy();
        // The presenter is released before the fragment's own teardown.
        super.onDestroy();
    }

    // Shows both input fields again, clears the icons and hides the keyboard.
    public static void resetInputState(LoginPageFragment loginPageFragment, View rootView) {
        // Needs an attached fragment, since it reaches the input method service through
        // getActivity(). It restores both the GONE GSM container from email mode and the INVISIBLE
        // email layout from GSM mode.
        loginPageFragment.inputDividerText.setVisibility(View.VISIBLE);
        loginPageFragment.gsmInputContainer.setVisibility(View.VISIBLE);
        loginPageFragment.setGsmClearIconVisible(false);
        loginPageFragment.emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        loginPageFragment.setInputGroupVisible(true);
        InputMethodManager imm = (InputMethodManager) loginPageFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The root view's window token is used, so the keyboard closes whichever field held focus.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        loginPageFragment.emailEditText.clearFocus();
        loginPageFragment.gsmEditText.clearFocus();
    }

    /**
     * The GSM touch listener tests for this right-slot icon, so removing it also switches off the
     * clear-tap check there.
     */
    public final void setGsmClearIconVisible(boolean visible) {
        if (visible) {
            gsmEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dg_icon_carpi_sml, 0);
        } else {
            gsmEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public final void setInputGroupVisible(boolean visible) {
        // INVISIBLE keeps both views' space, so the GSM field does not shift when they hide.
        inputDividerText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        emailInputLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Callers request focus on the field first, since showSoftInput acts on the focused view.
     * getActivity() must be non-null here.
     */
    public final void showKeyboard(DGEditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }


}

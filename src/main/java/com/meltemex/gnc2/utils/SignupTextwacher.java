/*
 * After every edit, reads all the sign-in fields afresh and reports ready or notReady to the
 * screen. The callback fires on each edit, even when the result is the same as before. Because the
 * fields are read each time, one instance can watch any of them.
 */
package com.meltemex.gnc2.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Watches the sign-in fields and tells the screen whether it may continue: a 10-digit number, a
 * password, and the captcha while the captcha row is shown.
 */
public class SignupTextwacher implements TextWatcher {

    /** The screen that enables its continue button. */
    public interface ContinueReady {
        void ready();

        void notReady();
    }

    private final EditText etPassword;
    private final EditText etNumber;
    private final EditText etCaptcha;
    private final LinearLayout llCaptcha;
    private final ContinueReady continueReady;

    /**
     * Without captcha views the captcha check is always skipped; the context is not kept.
     */
    public SignupTextwacher(EditText etPassword, EditText etNumber, Context context, ContinueReady continueReady) {
        this(etPassword, etNumber, null, null, context, continueReady);
    }

    public SignupTextwacher(EditText etPassword, EditText etNumber, EditText etCaptcha, LinearLayout llCaptcha,
                            Context context, ContinueReady continueReady) {
        this.etPassword = etPassword;
        this.etNumber = etNumber;
        this.etCaptcha = etCaptcha;
        this.llCaptcha = llCaptcha;
        this.continueReady = continueReady;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The number counts after non-digits are stripped and only the last 10 digits kept, so
        // "0555 123 45 67" passes and "555 123" does not. Any non-empty password passes.
        boolean ready = Utils.getAppropriatePhone(etNumber.getText().toString()).length() == 10
                && etPassword.getText().length() > 0;
        // The captcha is required only while its row is VISIBLE. Showing or hiding the row does
        // not re-run this check until the next edit.
        if (etCaptcha != null && llCaptcha != null && llCaptcha.getVisibility() == View.VISIBLE) {
            ready = ready && etCaptcha.getText().length() > 0;
        }
        if (ready) {
            continueReady.ready();
        } else {
            continueReady.notReady();
        }
    }
}

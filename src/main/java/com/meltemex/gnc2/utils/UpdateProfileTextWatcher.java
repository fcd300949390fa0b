/*
 * On every edit, decides whether the profile form may be saved and calls ready or notReady. It
 * compares the trimmed fields with the application's current user. All fields are read afresh each
 * time.
 */
package com.meltemex.gnc2.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.model.appmodel.AppUser;

/**
 * Watches the profile form: it may be saved when name and surname are filled, the e-mail is valid
 * and one of them differs from the stored user.
 */
public class UpdateProfileTextWatcher implements TextWatcher {

    /** The screen that enables its save button. */
    public interface ContinueReady {
        void ready();

        void notReady();
    }

    private final EditText etName;
    private final EditText etSurname;
    private final EditText etEmail;
    private final ContinueReady continueReady;
    private final GncApplication gncApplication;

    /**
     * The activity is not kept. The current user is fetched on every edit, so once a new user is
     * stored it becomes the new baseline.
     */
    public UpdateProfileTextWatcher(EditText etName, EditText etSurname, EditText etEmail, Activity activity,
                                    ContinueReady continueReady, GncApplication gncApplication) {
        this.etName = etName;
        this.etSurname = etSurname;
        this.etEmail = etEmail;
        this.continueReady = continueReady;
        this.gncApplication = gncApplication;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = etName.getText().toString().trim();
        String surname = etSurname.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        AppUser user = gncApplication.getCurrentUser();
        // No current user counts as a change. A stored null e-mail compares as "", so an empty
        // field matches it. A stored null name or surname always counts as changed. Because fields
        // are trimmed, "Ali " matches a stored "Ali".
        boolean changed = user == null || !name.equals(user.getName()) || !surname.equals(user.getSurname())
                || !email.equals(user.getEmail() == null ? "" : user.getEmail());
        // EMAIL_ADDRESS never matches an empty string, so a valid e-mail is always required, even
        // when only the name changed.
        if (!name.isEmpty() && !surname.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches() && changed) {
            continueReady.ready();
        } else {
            continueReady.notReady();
        }
    }
}

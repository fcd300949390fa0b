/*
 * Checks that editable text is non-empty and matches Android's standard email address pattern.
 */
package com.meltemex.gnc2.ui.appSettingList;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;

public final class EmailValidator {
    public static boolean isValidEmail(Editable target) {
        return (TextUtils.isEmpty(target) || !Patterns.EMAIL_ADDRESS.matcher(target).matches()) ? false : true;
    }
}

/*
 * Shows the HTML terms from the "agreement_details" argument as the message of an alert dialog.
 * Its single "Tamam" button has no listener, so it only closes the dialog.
 */
package com.meltemex.gnc2.view.customview;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltemex.gnc2.utils.Utils;

/**
 * The terms of the video upload (argument "agreement_details", HTML).
 */
public class UploadVideoAgreement extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, details stays null and is passed to Utils.getHtmlString as null.
        String details = getArguments() != null ? getArguments().getString("agreement_details") : null;
        return new AlertDialog.Builder(requireContext())
                .setMessage(Utils.getHtmlString(details))
                .setPositiveButton("Tamam", null)
                .create();
    }
}

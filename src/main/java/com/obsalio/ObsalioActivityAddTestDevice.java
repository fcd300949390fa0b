/*
 * Shows a non-cancelable progress dialog, then passes the launching deep link's query string to
 * Obsalio.addTestDevice. When the callback arrives, it dismisses the progress dialog and shows an
 * alert saying whether the device was added. The alert's dismiss listener finishes the activity,
 * so its lifetime runs from the link to the user closing the result dialog.
 */
package com.obsalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The Activity which will be opened by deep link for add test device mechanism.
 *
 */
public final class ObsalioActivityAddTestDevice extends Activity {

    /**
     * Kept as a field so the response callback can dismiss the same dialog it opened.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        showProgressDialog();

        // Only the query part of the data URI, the text after '?', is sent; the intent is expected
        // to carry a data URI.
        Obsalio.addTestDevice(getIntent().getData().getQuery(), new ResponseCallback() {

            @Override
            public void onResponse(ResponseBase responseBase, ObsalioError obsalioError) {

                dismissProgressDialog();

                handleResponse(obsalioError);

            }

        });

    }

    private void handleResponse(ObsalioError obsalioError) {

        // Success is judged solely by a null error; the response body is not inspected.
        String message = obsalioError != null ? "Test device cannot be added!" : "Test device added successfully!";

        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", null).create();
        // Any way of closing the dialog, including the OK button with its null listener, ends the
        // activity.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }

        });
        alertDialog.setIcon(getApplicationInfo().icon);
        alertDialog.setTitle(getApplicationInfo().labelRes);
        try {
            alertDialog.show();
        } catch (Exception e) {
        }

    }

    private void showProgressDialog() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setIcon(getApplicationInfo().icon);
        progressDialog.setTitle(getApplicationInfo().labelRes);
        progressDialog.setMessage("Adding your device to Obsalio as Test Device...");
        // Non-cancelable so the user cannot close it before the callback arrives.
        progressDialog.setCancelable(false);

        try {
            progressDialog.show();
        } catch (Exception e) {
        }

    }

    private void dismissProgressDialog() {

        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }

    }

}

/*
 * Shows a popup that cannot be cancelled, over a transparent activity, with its title and content
 * taken from intent extras. The cancel button closes the dialog and the activity. The continue
 * button turns the "deeeplink" Uri extra into an Intent through DeeplinkUtils, starts it and then
 * finishes. When the "boolean" extra is true, the dialog is never shown and the activity finishes
 * at once.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.DeeplinkUtils;
import com.meltemex.gnc2.view.customs.TTextView;

public class AlertDialogActivity extends Activity {

    String title, content;
    Uri deeplink;
    boolean appOpen;
    public static String ALERT = "alert";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so that the activity's own window draws nothing behind
        // the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        appOpen = intent.getBooleanExtra("boolean", false);
        // Senders must put the Uri under this exact key; otherwise deeplink is null when the
        // continue button hands it to DeeplinkUtils.
        deeplink = (Uri) intent.getExtras().get("deeeplink");

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both outside touches and the back key are blocked, so the two buttons are the only ways
        // to leave the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_popup_general);
        dialog.setCancelable(false);

        TTextView titleTV = dialog.findViewById(R.id.tv_popup_title);
        TTextView contentTV = dialog.findViewById(R.id.tv_popup_content);
        Button buttonIptal = dialog.findViewById(R.id.btn_popup_iptal);
        Button buttonDevam = dialog.findViewById(R.id.btn_popup_devamet);

        titleTV.setText(title);
        contentTV.setText(content);

        // Each button dismisses the dialog before calling finish, so the dialog's window does not
        // outlive the activity.
        buttonIptal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        buttonDevam.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(DeeplinkUtils.getIntentFromDeeplinkForPushNotif(AlertDialogActivity.this, deeplink));
                finish();
            }
        });
        try {
            // Setting appOpen to true changes only this instance's field; each launch reads the
            // flag again from its intent.
            if (!appOpen) {
                appOpen = true;
                dialog.show();
            } else {
                finish();
            }
        } catch (Exception ex) {
        }
    }
}

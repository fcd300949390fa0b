/*
 * Shows an invite screen with three ways to invite friends: a Facebook request dialog, an email
 * app chooser, and an SMS app. onCreate reads four optional texts from the launching Intent, falls
 * back to defaults when any is absent, and stores them in fields. The click handlers wired by the
 * injector then read those fields, so onCreate must finish before any tap is handled. Of the four
 * texts, desc is shown straight away in mDescTv.
 */
package com.meltemex.gnc2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.widget.WebDialog;
import com.meltemex.gnc2.views.FontTextView;

public class InviteFriendsActivity extends BaseMenuActivity {
    /**
     * These are the extra keys a caller may put on the launching Intent. Each one is optional.
     */
    public static final String EMAIL_TITLE_KEY= "EMAIL_TITLE_KEY";
    public static final String EMAIL_BODY_KEY= "EMAIL_BODY_KEY";
    public static final String SMS_BODY_KEY= "SMS_BODY_KEY";
    public static final String DESC_KEY= "DESC_KEY";


    @InjectView(R.id.backIv)
    ImageView mBackIv;
    @InjectView(R.id.gncIv)
    ImageView mGncIv;
    @InjectView(R.id.headerTv)
    FontTextView mHeaderTv;
    @InjectView(R.id.gencaverIv)
    ImageView mGencaverIv;
    @InjectView(R.id.inviteFacebookTv)
    FontTextView mInviteFacebookTv;
    @InjectView(R.id.inviteSmsTv)
    FontTextView mIdSmsTv;
    @InjectView(R.id.inviteEmailTv)
    FontTextView mInviteEmailTv;

    @InjectView(R.id.descTv)
    FontTextView mDescTv;


    /**
     * Each of these holds its extra or its fallback, so none is null once onCreate has run.
     */
    String emailTitle;
    String emailBody;
    String smsBody;
    String desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound here, before the mDescTv.setText call, or mDescTv would still be
        // null.
        ButterKnife.inject(this);

        // For example, a launch with no EMAIL_BODY_KEY extra uses the inviteText string, which is
        // the same resource the SMS body falls back to.
        emailBody =getIntent().getStringExtra(InviteFriendsActivity.EMAIL_BODY_KEY);
        if(emailBody == null){
            emailBody =  getString(R.string.inviteText);
        }

        emailTitle = getIntent().getStringExtra(InviteFriendsActivity.EMAIL_TITLE_KEY);
        if(emailTitle == null){
            // Unlike the other fallbacks, the title default is a fixed literal rather than a
            // string resource.
            emailTitle = "GNC2" ;
        }

        smsBody = getIntent().getStringExtra(InviteFriendsActivity.SMS_BODY_KEY);
        if(smsBody == null){
            smsBody = getString(R.string.inviteText) ;
        }

        desc = getIntent().getStringExtra(InviteFriendsActivity.DESC_KEY);
        if(desc == null){
            desc = getString(R.string.invite_friends_desc) ;
        }

        mDescTv.setText(desc);

    }
    @OnClick(R.id.inviteFacebookTv)
    void facebookInvite() {
        Bundle params = new Bundle();
        // The Facebook message and title are fixed literals, so the email and SMS extras have no
        // effect on this dialog.
        params.putString("message", "GNC2'ye katılmak ister misin?");
        params.putString("title", "GNC2");
        WebDialog.RequestsDialogBuilder requestsDialogBuilder = new WebDialog.RequestsDialogBuilder(getContext(), getString(R.string.facebook_app_id), params);
        WebDialog dialog = requestsDialogBuilder.build();
        dialog.show();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which both the dialog builder and the toasts use as their
        // context.
        return InviteFriendsActivity.this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite_friends;
    }


    @Override
    String getActivityName() {
        return "InviteFriends";
    }

    @OnClick(R.id.inviteEmailTv)
    void emailInvite() {

        // A mailto URI with an empty address limits SENDTO to email apps and leaves the recipient
        // for the user to choose.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailTitle);

        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        try {
            // Any exception from launching the chooser is caught and shown as a toast, so a failed
            // launch does not crash the screen.
            startActivity(Intent.createChooser(emailIntent, "Davet Et"));
        } catch (Exception e) {
            Toast.makeText(getContext(), "Email uygulamasi bulunamadi", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    @OnClick(R.id.inviteSmsTv)
    void smsInvite() {
        // The smsto URI with no number lets the user pick recipients, and the body goes in the
        // sms_body extra that messaging apps read.
        Uri sms_uri = Uri.parse("smsto:");
        Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
        sms_intent.putExtra("sms_body", smsBody);
        try {
            startActivity(sms_intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "SMS uygulamasi bulunamadi", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}

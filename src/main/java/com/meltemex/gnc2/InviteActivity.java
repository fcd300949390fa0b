/*
 * Lists users that can be invited, taken as a parcelable response from saved state or the launch
 * extras, and sends an invite when a row is tapped. Users already marked as GNC or as invited are
 * skipped. Otherwise the status in the API result picks one of three outcomes, and each one
 * updates the user's flags and refreshes the shared adapter. The success outcome opens a dialog
 * that can dial the number or open an SMS draft with the server's text. The latest dialog is kept
 * in a field, so the back key closes it first.
 */
package com.meltemex.gnc2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.InjectView;

import com.meltemex.gnc2.models.InviteAndWinResponse;
import com.meltemex.gnc2.models.InviteAndWinUser;
import com.meltemex.gnc2.models.InviteAndWinUsersResponse;
import com.meltemex.gnc2.utils.UltimateAdapter;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.InviteItemView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InviteActivity extends BaseMenuActivity {

    /**
     * Names the response both in the launch extras and in the state written by
     * onSaveInstanceState.
     */
    public static final String INVITE_AND_WIN_RESPONSE_KEY = "INVITE_AND_WIN_RESPONSE_KEY";

    @InjectView(R.id.menuIv)
    ImageView mMenuIv;

    @InjectView(R.id.loginTv)
    FontTextView mLoginTv;

    @InjectView(R.id.gencaverIv)
    ImageView mGencaverIv;

    @InjectView(R.id.loginSwitcher)
    ViewSwitcher mLoginSwitcher;

    @InjectView(R.id.listView)
    ListView mListView;

    /**
     * Shared by the adapter, the click listener and the save step. Rows are indexed into its user
     * list, and user flags are changed in place.
     */
    InviteAndWinUsersResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        // Without saved state the response comes from the launch extras, and whichever bundle is
        // used must hold it under the key.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }

        response = savedInstanceState.getParcelable(INVITE_AND_WIN_RESPONSE_KEY);

        // The adapter and the click handler read the same user list, so a flag set after an invite
        // shows as soon as notifyDataSetChanged runs.
        final UltimateAdapter adapter = new UltimateAdapter(getContext(), response.getUsers(), InviteItemView.class);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header here, so position maps directly to the user index. Users
                // already marked GNC or invited do nothing, so no second request is sent for them.
                final InviteAndWinUser inviteAndWinUser = response.getUsers().get(position);
                if (inviteAndWinUser.isAlreadyGnc() || inviteAndWinUser.isAlreadyInvited()) {
                    return;
                }
                showProgressDialog();
                // The request carries the user's msisdn and name together with the campaign id
                // from the loaded response.
                gncApiRequest.invite(inviteAndWinUser.getMsisdn(), response.getCampaignId(), inviteAndWinUser.getName(), new Callback<InviteAndWinResponse>() {
                    @Override
                    public void success(InviteAndWinResponse inviteAndWinResponse, Response retrofitResponse) {
                        dismissProgressDialog();

                        // Status 1 shows the already-GNC texts and sets alreadyGnc. Status 2 shows
                        // the already-invited texts. Any other value, 0 included, counts as
                        // success, offers call or SMS, and marks the user invited.
                        if (inviteAndWinResponse.getStatus() == 1) {
                            showPopup(response.getInviteAlreadyGncHeader(), response.getInviteAlreadyGncDescription());
                            inviteAndWinUser.setAlreadyGnc(true);
                        } else if (inviteAndWinResponse.getStatus() == 2) {
                            showPopup(response.getInviteAlreadyInvitedHeader(), response.getInviteAlreadyInvitedDescription());
                            inviteAndWinUser.setAlreadyInvited(true);
                        } else {
                            showCallPopup(response.getInviteSucessHeader(), response.getInviteSucessDescription(), inviteAndWinUser.getMsisdn(), inviteAndWinResponse.getAndroidSmsText());
                            inviteAndWinUser.setAlreadyInvited(true);
                        }

                        // Runs for every status, so the tapped row redraws with its new flag.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure no flag changes, so the same user can be tapped again.
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing the response back keeps the list, including flags changed by invites, across
        // recreation.
        outState.putParcelable(INVITE_AND_WIN_RESPONSE_KEY, response);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invitation;
    }

    @Override
    String getActivityName() {
        return "invite";
    }

    /**
     * Holds only the latest dialog from either popup method, and onBackPressed checks it.
     */
    Dialog dialog;

    /**
     * Builds a dialog with a header, a message and one approve button that dismisses it, then
     * stores it in the dialog field.
     */
    void showPopup(String header, String message) {
        dialog = new Dialog(getContext());
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok_button);

        TextView approveTv = (TextView) dialog.findViewById(R.id.approveTv);
        TextView headerTv = (TextView) dialog.findViewById(R.id.headerTv);
        headerTv.setText(header);
        TextView textview = (TextView) dialog.findViewById(R.id.textView);
        textview.setText(message);

        approveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // An exception from show, such as one thrown when the activity is no longer running, is
        // printed instead of crashing the screen.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showCallPopup(String header, String message, final String msisdn, final String smsMessage) {
        dialog = new Dialog(getContext());
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_invite_call_sms);

        TextView callTv = (TextView) dialog.findViewById(R.id.callTv);
        TextView smsTv = (TextView) dialog.findViewById(R.id.smsTv);
        TextView headerTv = (TextView) dialog.findViewById(R.id.headerTv);
        headerTv.setText(header);
        TextView textview = (TextView) dialog.findViewById(R.id.textView);
        textview.setText(message);

        callTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A leading 0 is added to the trimmed msisdn, so an msisdn of 123 becomes
                // tel:0123.
                String uri = "tel:0" + msisdn.trim();
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            }
        });

        smsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                // This MIME type chooses the messaging app. The draft is prefilled with the
                // 0-prefixed address and the SMS text from the invite response.
                smsIntent.setType("vnd.android-dir/mms-sms");
                smsIntent.putExtra("address", "0" + msisdn);
                smsIntent.putExtra("sms_body", smsMessage);
                startActivity(smsIntent);
            }
        });

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and leaves the screen only when no popup is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Lets the user send a coloured light signal. They pick one of four colours and either open a
 * local paint screen or, once a friend is chosen, post the colour to the server for that friend.
 * Choosing a friend opens the friends list in pick mode with request code 1, logging in first when
 * there is no token. The picked Friend returns through onActivityResult, which stores it, flips to
 * the friend card and relabels the action button. turnOnTheLight then reads that field to choose
 * between the local and remote paths.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.models.Friend;
import com.meltemex.gnc2.views.FontRadioButton;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.RoundedImageView;
import com.meltemex.gnc2.views.ToggleButtonGroupTableLayout;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FindFriendActivity extends BaseMenuActivity {
    @InjectView(R.id.blueRb)
    FontRadioButton mBlueRb;

    @InjectView(R.id.greenRb)
    FontRadioButton mGreenRb;

    @InjectView(R.id.pinkRb)
    FontRadioButton mPinkRb;

    @InjectView(R.id.purpleRb)
    FontRadioButton mPurpleRb;

    @InjectView(R.id.radioGroup)
    ToggleButtonGroupTableLayout mRadioGroup;

    @InjectView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;

    @InjectView(R.id.imageView)
    RoundedImageView mImageView;

    @InjectView(R.id.nameTv)
    FontTextView mNameTv;

    @InjectView(R.id.turnOnTv)
    FontTextView mTurnOnTv;

    @InjectView(R.id.choseFriendTv)
    FontTextView mChoseFriendTv;

    /**
     * Null until a friend is picked, and that decides whether turnOnTheLight stays local or calls
     * the server.
     */
    Friend friend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result is handled, and the request code is not checked, so any OK result is
        // read as a friend pick. A cancelled pick leaves the current state unchanged.
        if (resultCode == RESULT_OK) {
            // Reads the key FriendsActivity puts on its result intent when in pick mode.
            friend = (Friend) data.getSerializableExtra("friend");
            // Child 1 of the flipper is the card showing the picked friend's name and rounded
            // photo.
            mViewFlipper.setDisplayedChild(1);
            mNameTv.setText(friend.getName());
            mImageView.setImageUrlRounded(friend.getImage());
            mTurnOnTv.setText("Gönder");
        }
    }


    @OnClick(R.id.choseFriendTv)
    void choseFriend() {
        // With a non-empty token the friends list opens at once. Otherwise the same launch is
        // handed to login as a Runnable.
        if(gnc2.getToken() != null && !gnc2.getToken().isEmpty()) {
            Intent intent = new Intent(getContext(), FriendsActivity.class);
            intent.putExtra(FriendsActivity.PICK_FRIEND_KEY, true);
            // Request code 1; the reply arrives in onActivityResult above.
            startActivityForResult(intent, 1);
        }  else {
            login(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getContext(), FriendsActivity.class);
                    intent.putExtra(FriendsActivity.PICK_FRIEND_KEY, true);
                    startActivityForResult(intent, 1);
                }
            });
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_find_friend;
    }

    @Override
    String getActivityName() {
        return "FindFriendActivity";
    }

    @OnClick(R.id.turnOnTv)
    void turnOnTheLight() {
        // Zero means no colour was matched, because a valid Android resource id is never 0. It
        // also makes serverColor stay 0.
        int color = 0;
        int serverColor = 0;
        // Each button maps to a colour resource and a server code from 1 to 4. For example, purple
        // checked gives gncfestColor2 and serverColor 2. Anything else leaves both at 0.
        int radioButtonId = mRadioGroup.getCheckedRadioButtonId();
        switch (radioButtonId) {
            case R.id.pinkRb:
                color = R.color.gncfestColor1;
                serverColor = 1;
                break;
            case R.id.purpleRb:
                color = R.color.gncfestColor2;
                serverColor = 2;
                break;
            case R.id.blueRb:
                color = R.color.gncfestColor3;
                serverColor = 3;
                break;
            case R.id.greenRb:
                color = R.color.gncfestColor4;
                serverColor = 4;
                break;
        }
        if(color == 0) {
            Toast.makeText(getContext(), "Lütfen bir renk seç", Toast.LENGTH_LONG).show();
        } else {
            // Without a picked friend, the colour resource id is passed under "COLOR" to the local
            // paint screen.
            if(friend == null) {
                Intent intent = new Intent(getContext(), PaintBucketActivity.class);
                intent.putExtra("COLOR", color);
                startActivity(intent);
            } else {
                showProgressDialog();
                // Sends the friend's access id and the 1–4 code. Success toasts and closes the
                // screen; failure only toasts, leaving the screen open for another try.
                gncApiRequest.sendPaintBucket(friend.getAccessId(), serverColor, new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        dismissProgressDialog();
                        Toast.makeText(getContext(), "Arkadaşına ulaştık, gözün ışıkta olsun...", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dismissProgressDialog();
                        Toast.makeText(getContext(), "Bulmaya çalıştığın arkadaşın, uygulama bildirimlerini kapatmış : ( Bu yüzden mesajını arkadaşın göremedi.\u2002 O zaman elin havada aramaya devam : )", Toast.LENGTH_LONG).show();
                    }
                });
            }

        }
    }
}

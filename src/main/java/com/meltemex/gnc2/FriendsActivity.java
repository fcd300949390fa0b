/*
 * Lists the user's friends from the server and acts on a tapped row in one of two modes set by the
 * PICK_FRIEND intent flag. In browse mode a tap opens that friend's profile. In pick mode the
 * friend is returned to the caller as the "friend" result extra and the screen closes. The list
 * and its click handler are set up only after the request succeeds. The invite button forwards
 * this screen's extras to the invite screen.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.models.Friend;
import com.meltemex.gnc2.utils.UltimateAdapterWithPosition;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.FriendItemView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FriendsActivity extends BaseMenuActivity {
    public static final String PICK_FRIEND_KEY = "PICK_FRIEND";
    @InjectView(R.id.backIv)
    ImageView mBackIv;

    @InjectView(R.id.gncIv)
    ImageView mGncIv;

    @InjectView(R.id.headerTv)
    FontTextView mHeaderTv;

    @InjectView(R.id.inviteTv)
    FontTextView mInviteTv;

    @InjectView(R.id.inviteDescTv)
    FontTextView mInviteDescTv;

    @InjectView(R.id.listView)
    ListView mListView;

    /**
     * Read once in onCreate and checked on each row tap.
     */
    private boolean pickFriend;

    @OnClick(R.id.inviteTv)
    void inviteFriends() {
        Intent intent = new Intent(getContext(), InviteFriendsActivity.class);
        // Copies every extra of this screen's intent, including the pick flag, onto the invite
        // screen's intent.
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to browse mode when the flag is absent.
        pickFriend = getIntent().getBooleanExtra(PICK_FRIEND_KEY, false);

        ((BaseActivity)getContext()).showProgressDialog();

        gncApiRequest.getFriends(new Callback<List<Friend>>() {
            @Override
            public void success(final List<Friend> friends, Response response) {
                ((BaseActivity)getContext()).dismissProgressDialog();

                // Formats the header with the friend count; for example, 3 friends puts 3 into the
                // friendsHeader string.
                mInviteDescTv.setText(getString(R.string.friendsHeader, friends.size()));
                UltimateAdapterWithPosition adapter;
                adapter = new UltimateAdapterWithPosition(getContext(), friends, FriendItemView.class);
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position indexes the same list the adapter shows, kept by the final
                        // parameter.
                        Friend friend = friends.get(position);
                        // Browse mode opens the profile; pick mode hands the friend back to the
                        // caller.
                        if(!pickFriend) {
                            Intent intent = new Intent(getContext(), FriendProfileActivity.class);
                            intent.putExtra(FriendProfileActivity.FRIEND_KEY, friend);
                            getContext().startActivity(intent);
                        } else {
                            // Prepare data intent
                            Intent data = new Intent();
                            // FindFriendActivity reads this same "friend" key in onActivityResult.
                            data.putExtra("friend", friend);
                            // Activity finished ok, return the data
                            setResult(RESULT_OK, data);
                            finish();
                        }



                    }
                });
            }

            // On failure the list stays empty and only an error toast is shown.
            @Override
            public void failure(RetrofitError error) {
                ((BaseActivity)getContext()).dismissProgressDialog();
                Toast.makeText(getContext(), "Bir hata oluştu", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_friends;
    }

    @Override
    String getActivityName() {
        return "friends";
    }
}

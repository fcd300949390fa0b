/*
 * Shows one friend's profile loaded from the server. The starting Friend comes from the saved
 * state when the screen is recreated, or else from the launching intent under FRIEND_KEY. Only its
 * access id is used to fetch the full record, which then replaces the field and fills the header,
 * chart and badge grid. onSaveInstanceState writes the field back, so a recreated screen starts
 * from the last loaded copy.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.meltemex.gnc2.models.Friend;
import com.meltemex.gnc2.utils.UltimateAdapter;
import com.meltemex.gnc2.views.BadgeItemViewWithoutBar;
import com.meltemex.gnc2.views.ExpandableHeightGridView;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.ProfileChartView;
import com.meltemex.gnc2.views.ProfileHeaderView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FriendProfileActivity extends BaseMenuActivity {
    public static final String FRIEND_KEY = "FRIEND";
    @InjectView(R.id.backIv)
    ImageView mBackIv;

    @InjectView(R.id.gncIv)
    ImageView mGncIv;

    @InjectView(R.id.headerTv)
    FontTextView mHeaderTv;

    @InjectView(R.id.gencaverIv)
    ImageView mGencaverIv;

    @InjectView(R.id.headerView)
    ProfileHeaderView mHeaderView;

    @InjectView(R.id.chartView)
    ProfileChartView mChartView;

    @InjectView(R.id.gridView)
    ExpandableHeightGridView mGridView;

    @InjectView(R.id.badgesHeader)
    FontTextView mBadgesHeader;

    /**
     * Starts as the passed or saved friend and is replaced by the server copy on success.
     */
    Friend friend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the intent, so after recreation the copy stored in
        // onSaveInstanceState is used.
        if (savedInstanceState != null) {
            friend = (Friend) savedInstanceState.getSerializable(FRIEND_KEY);
        } else {
            friend = (Friend) getIntent().getSerializableExtra(FRIEND_KEY);
        }

        ((BaseActivity) getContext()).showProgressDialog();
        // Needs a non-null friend here; FriendsActivity supplies it under FRIEND_KEY.
        gncApiRequest.getFriend(friend.getAccessId(), new Callback<Friend>() {
            @Override
            public void success(Friend friend, Response response) {
                ((BaseActivity) getContext()).dismissProgressDialog();
                // The callback parameter shadows the field, so the outer field is set explicitly
                // and later saves keep the full record.
                FriendProfileActivity.this.friend = friend;
                mHeaderView.bind(friend);
                mChartView.bind(friend.getProfile());

                // The grid is filled only for a non-empty badge list. A null or empty list hides
                // the badge header instead.
                if(friend.getBadges() != null && !friend.getBadges().isEmpty()) {
                    // Lets the grid grow to show every badge rather than scroll inside the page.
                    mGridView.setExpanded(true);
                    UltimateAdapter ultimateAdapter = new UltimateAdapter(getContext(), friend.getBadges(), BadgeItemViewWithoutBar.class);
                    mGridView.setAdapter(ultimateAdapter);
                    ultimateAdapter.notifyDataSetChanged();
                } else {
                    mBadgesHeader.setVisibility(View.GONE);
                }
            }

            // On failure only the dialog is closed; the views stay unbound.
            @Override
            public void failure(RetrofitError error) {
                ((BaseActivity) getContext()).dismissProgressDialog();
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
        return R.layout.activity_friend_profile;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps whichever friend is current, whether the passed one or the loaded one.
        outState.putSerializable(FRIEND_KEY, friend);
    }

    @Override
    String getActivityName() {
        return "MyFriendsProfile";
    }
}

/*
 * Shows a person's photo, name and title in a profile header, with a settings icon that opens
 * SettingsActivity. bind(User) can turn the photo frame into a button for changing the picture.
 * bind(Friend) sets a plain frame and hides the settings icon.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.ProfileActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.SettingsActivity;
import com.meltemex.gnc2.models.Friend;
import com.meltemex.gnc2.models.User;
import com.squareup.picasso.Picasso;

public class ProfileHeaderView extends BaseView {
    @InjectView(R.id.profileIv)
    ImageView mProfileIv;
    @InjectView(R.id.settingsIv)
    ImageView mSettingsIv;
    @InjectView(R.id.frameIv)
    ImageView mFrameIv;
    @InjectView(R.id.menuProfileRl)
    RelativeLayout mMenuProfileRl;
    @InjectView(R.id.userNameTv)
    FontTextView mUserNameTv;
    @InjectView(R.id.userlevelTv)
    FontTextView mUserlevelTv;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_header, this);
        ButterKnife.inject(this);
    }

    public ProfileHeaderView(Context context) {
        super(context);
        init();
    }

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Same as bind(user, false), so the frame keeps whatever image and listener it already has.
     */
    public void bind(User user) {
        bind(user, false);
    }

    public void bind(User user, boolean isProfile) {
        super.bind();
        // With isProfile, the frame gets the photo_frame image and a tap calls changeImage on the
        // hosting context. That context must then be a ProfileActivity, or the cast fails.
        if (isProfile) {
            mFrameIv.setImageResource(R.drawable.photo_frame);
            mFrameIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ProfileActivity) getContext()).changeImage();
                }
            });
        }
        mUserNameTv.setText(user.getFirstName());
        mUserlevelTv.setText(user.getUnvan());
        updateProfileImage(user.getImage());
    }

    public void updateProfileImage(String image) {
        Picasso.with(getContext()).load(image).into(mProfileIv);
    }

    /**
     * Unlike the User overload, this one does not call super.bind().
     */
    public void bind(Friend friend) {
        mFrameIv.setImageResource(R.drawable.profil_cerceve);
        mUserNameTv.setText(friend.getName());
        mUserlevelTv.setText(friend.getUnvan());
        Picasso.with(getContext()).load(friend.getImage()).into(mProfileIv);
        mSettingsIv.setVisibility(GONE);
    }

    @OnClick(R.id.settingsIv)
    void startSettingsActivity() {
        // The static field holds this header for SettingsActivity before the activity starts, so
        // code there can reach this instance.
        SettingsActivity.mProfileHeaderView = this;
        getContext().startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    public void setUserUnvan(String userUnvan) {
        mUserlevelTv.setText(userUnvan);
    }
}

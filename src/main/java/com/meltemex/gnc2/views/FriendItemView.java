/*
 * A list row showing one friend, built on BaseView and ListViewItem. It inflates its own layout
 * and gets its child views through ButterKnife. bind with a position casts the item to Friend,
 * alternates the row background and frame image by parity, starts an image load and fills in the
 * name and title. bind without a position only calls the base bind.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.Friend;
import com.squareup.picasso.Picasso;

@SuppressWarnings("unchecked")
public class FriendItemView extends BaseView implements ListViewItem {

    /**
     * The item from the last positioned bind.
     */
    Friend friend;
    @InjectView(R.id.frameIv)
    ImageView mFrameIv;
    @InjectView(R.id.nameTv)
    FontTextView mNameTv;
    @InjectView(R.id.userlevelTv)
    FontTextView mUserlevelTv;
    @InjectView(R.id.rootLayout)
    LinearLayout mRootLayout;
    @InjectView(R.id.imageView)
    ImageView mImageView;


    public FriendItemView(Context context){
        super(context);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_friend_item, this);
        ButterKnife.inject(this);
    }

    public FriendItemView(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    /**
     * Factory for code that only has a context, such as an adapter creating rows.
     */
    public static FriendItemView build(Context context) {
        return new FriendItemView(context);
    }

    @Override
    public void bind(Object o) {
        super.bind();
    }

    @Override
    public void bind(Object o, int position) {
        super.bind();
        // The item must be a Friend, or the cast throws ClassCastException.
        friend = (Friend) o;

        // Odd positions get white with the white frame, and even positions get gray10 with the
        // gray frame. For example, position 3 is white and position 0 is gray. A negative position
        // gives -1, so it takes the gray branch.
        if (position % 2 == 1) {
            mRootLayout.setBackgroundColor(getResources().getColor(R.color.white));
            mFrameIv.setImageResource(R.drawable.cerceve_beyaz);
        } else {
            mRootLayout.setBackgroundColor(getResources().getColor(R.color.gray10));
            mFrameIv.setImageResource(R.drawable.cerceve_gri);
        }

        // The image loads in the background, so the picture may appear after the text.
        Picasso.with(getContext()).load(friend.getImage()).into(mImageView);
        mNameTv.setText(friend.getName());
        mUserlevelTv.setText(friend.getUnvan());
    }
}

/*
 * Renders a card for one badge with a header, an image, a progress bar, a count text and a tip.
 * Construction inflates view_badge_close into this frame and injects the child fields, so init
 * must finish before bind uses them. bind fills the views from a Badge. It also makes a tap on the
 * whole card open that badge's popup through the hosting activity.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.Badge;
import com.squareup.picasso.Picasso;

public class ClosestBadgeView extends FrameLayout{
    @InjectView(R.id.header)
    FontTextView mHeader;

    @InjectView(R.id.imageView)
    ImageView mImageView;

    @InjectView(R.id.progressbar)
    ProgressBar mProgressbar;

    @InjectView(R.id.friendCountTv)
    FontTextView mFriendCountTv;

    @InjectView(R.id.textView)
    FontTextView mTextView;

    public ClosestBadgeView(Context context) {
        super(context);
        init();
    }

    public ClosestBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_badge_close, this);
        ButterKnife.inject(this);
        // The bar runs from 0 to 100 and shows 60 until bind sets the real fill.
        mProgressbar.setMax(100);
        mProgressbar.setProgress(60);

    }

    public void bind(final Badge badge){
        mTextView.setText(badge.getTip());

        // A null or zero holder count shows the fixed message; any other count is formatted into
        // the second text with %d.
        if(badge.getHowManyPeopleHave() == null || badge.getHowManyPeopleHave() == 0)
            mFriendCountTv.setText("Bu rozeti ilk sen kazanabilirsin");
        else
            mFriendCountTv.setText(String.format("%d arkadasin bu badge'e sahip", badge.getHowManyPeopleHave()));

        Picasso.with(getContext())
                .load(badge.getImage())
                .into(mImageView);

        // getBarFillage is read as a fraction of the 0–100 bar, so 0.6 becomes 60. The int cast
        // truncates, so 0.999 gives 99.
        mProgressbar.setProgress((int) (100.0 * badge.getBarFillage().doubleValue()));

        // The listener captures this badge. The context must be a BaseActivity, or the cast fails
        // when the card is tapped.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)getContext()).openBadgePopup(badge, false);
            }
        });

    }
}

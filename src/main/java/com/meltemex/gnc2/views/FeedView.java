/*
 * Shows a header above a vertical list of feed rows. On each bind, the old rows are removed and
 * one row per item is inflated and added to mUpdatesLv. Each row gets its text, an image loaded by
 * Picasso, and a frame that is hidden for the user's own actions.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.NewsFeedItemForClient;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FeedView extends FrameLayout {
    @InjectView(R.id.updatesLv)
    LinearLayout mUpdatesLv;
    @InjectView(R.id.header)
    TextView mHeader;

    public FeedView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_feeds, this);
        ButterKnife.inject(this);
    }

    public FeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void bind(List<NewsFeedItemForClient> newsFeed, String header) {
        mHeader.setText(header);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Clears rows from any earlier bind so that repeated calls do not pile up duplicates. An
        // empty list leaves only the header.
        mUpdatesLv.removeAllViews();
        for (NewsFeedItemForClient feed : newsFeed) {
            // Inflated with no parent, so layout_* attributes on the row's root are not applied.
            // addView then gives the row default LinearLayout params.
            View view = inflater.inflate(R.layout.view_feed_item, null);
            ImageView frameIv = (ImageView) view.findViewById(R.id.frameIv);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            TextView textView = (TextView) view.findViewById(R.id.textView);
            // Each row is a fresh inflation, so only the self-action case needs to change
            // visibility.
            if (feed.getSelfAction()) {
                frameIv.setVisibility(INVISIBLE);
            }
            textView.setText(feed.getText());
            // Picasso loads the image in the background and sets it into the row's image view when
            // it arrives.
            Picasso.with(getContext()).load(feed.getImage()).into(imageView);

            mUpdatesLv.addView(view);
        }
    }
}

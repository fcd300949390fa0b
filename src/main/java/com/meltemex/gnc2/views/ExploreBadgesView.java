/*
 * A FrameLayout that inflates the badge layout into itself and lets ButterKnife fill its header,
 * image and text fields. Every constructor runs init, so the fields exist before bind is called.
 * bind then writes the header and description text.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.R;

public class ExploreBadgesView extends FrameLayout {
    @InjectView(R.id.textView)
    TextView mTextView;

    @InjectView(R.id.imageView)
    ImageView mImageView;

    @InjectView(R.id.header)
    TextView mHeader;

    public ExploreBadgesView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children directly to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_explore_badges, this);
        // Injection must follow inflation, because the lookups search the children that were just
        // added.
        ButterKnife.inject(this);
    }

    public ExploreBadgesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExploreBadgesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Only the header and description text views are written here.
     */
    public void bind(String header, String description, String imageUrl) {
        mHeader.setText(header);
        mTextView.setText(description);
    }
}

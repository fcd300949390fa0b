/*
 * List row that shows a badge's image, upper-cased name and fill bar. init inflates the layout,
 * injects the views and fixes the bar's range at 0 to 100. Each bind then fills the views from a
 * Badge passed as Object, and the positional bind ignores the position.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.Badge;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class BadgeItemView extends FrameLayout implements ListViewItem {

    @InjectView(R.id.textView)
    FontTextView mTextView;
    @InjectView(R.id.imageView)
    ImageView mImageView;
    @InjectView(R.id.progressbar)
    ProgressBar mProgressbar;

    public BadgeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_badge_item, this);
        ButterKnife.inject(this);
        mProgressbar.setMax(100);
    }

    public BadgeItemView(Context context) {
        super(context);
        init();
    }

    public static BadgeItemView build(Context context) {
        return new BadgeItemView(context);
    }

    @Override
    public void bind(Object object) {
        Badge badge = (Badge) object;
        // Fillage is scaled to the 0 to 100 range and truncated, e.g. 0.42 gives 42 and 0.999
        // gives 99. When it is null the bar keeps whatever progress it already had.
        if (badge.getBarFillage() != null)
            mProgressbar.setProgress((int)(100*badge.getBarFillage()));
        // Picasso loads the image asynchronously, so the image can appear after bind returns.
        Picasso.with(getContext()).load(badge.getImage()).into(mImageView);
        // Upper-casing in the Turkish locale maps i to İ, so names follow Turkish spelling.
        mTextView.setText(badge.getName().toUpperCase(new Locale("tr", "TR")));
    }

    @Override
    public void bind(Object object, int position) {
        bind(object);
    }
}

/*
 * Shows one chart entry as an icon with a caption. The constructors inflate and inject the layout,
 * and bind sets the text and the image.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.R;

public class ChartItemView extends BaseView {

    @InjectView(R.id.imageView)
    ImageView mImageView;
    @InjectView(R.id.textView)
    FontTextView mTextView;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_chart_item, this);
        ButterKnife.inject(this);
    }

    public ChartItemView(Context context) {
        super(context);
        init();
    }

    public ChartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void bind(String text, int image) {
        super.bind();

        mTextView.setText(text);
        // OR-ing keeps whatever paint flags the text already has and only adds subpixel text
        // positioning.
        mTextView.setPaintFlags(mTextView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        // image is a drawable resource id, not a bitmap.
        mImageView.setImageResource(image);
    }
}

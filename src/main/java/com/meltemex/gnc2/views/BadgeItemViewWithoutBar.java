/*
 * Same badge row with the progress bar hidden. bind runs the parent bind, which still sets
 * progress, then marks the bar GONE so it takes no space in the layout.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BadgeItemViewWithoutBar extends BadgeItemView {

    public BadgeItemViewWithoutBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeItemViewWithoutBar(Context context) {
        super(context);
    }

    public static BadgeItemViewWithoutBar build(Context context) {
        return new BadgeItemViewWithoutBar(context);
    }

    @Override
    public void bind(Object object) {
        super.bind(object);
        mProgressbar.setVisibility(View.GONE);
    }
}

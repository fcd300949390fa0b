package com.meltemex.gnc2.view.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a pager whose pages are narrower than the screen, so the neighbouring pages show at its sides.
 */
public class PagerContainer extends FrameLayout {

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }
}

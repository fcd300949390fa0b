/*
 * When expanded, measures with an almost unbounded height so every row is laid out, then writes
 * that height into its layout params. When not expanded, it measures as a normal GridView.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that, once expanded, takes the height of all its rows, so it can sit inside a scroll view.
 */
public class ExpandableHeightGridView extends GridView {
    private boolean expanded;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Takes effect on the next measure pass; this setter does not request a layout itself.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits in a measure spec, because the
            // top two bits hold the mode. AT_MOST lets the grid grow to the full height of its
            // rows.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            // Writing the measured height into the layout params makes an enclosing scroll view
            // give the grid that full height.
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

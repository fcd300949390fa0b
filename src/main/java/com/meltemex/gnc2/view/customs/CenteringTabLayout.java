/*
 * A TabLayout that, after each layout pass, pads its tab strip on both sides so the first and last
 * tabs can scroll to the horizontal center.
 */
package com.meltemex.gnc2.view.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

public class CenteringTabLayout extends TabLayout {
    public CenteringTabLayout(Context context) {
        super(context);
    }

    public CenteringTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteringTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Child 0 is the tab strip; this needs at least one tab, or the first and last lookups
        // return null.
        View firstTab = ((ViewGroup)getChildAt(0)).getChildAt(0);
        View edgeTab = ((ViewGroup)getChildAt(0)).getChildAt(((ViewGroup)getChildAt(0)).getChildCount() - 1);

        // Pad the tab strip so the first and last tabs can scroll to the center
        ViewCompat.setPaddingRelative(getChildAt(0), getWidth()/2 - firstTab.getWidth()/2, 0, getWidth()/2 - edgeTab.getWidth()/2, 0);

    }
}

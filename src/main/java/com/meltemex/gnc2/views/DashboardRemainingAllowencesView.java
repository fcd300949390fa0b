/*
 * Replaces the layout of RemainingAllowencesView with the dashboard one by overriding init. The
 * override inflates view_dashboard_remaining_usages and injects fields. Outside the layout editor
 * it hides the refresh date.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class DashboardRemainingAllowencesView extends RemainingAllowencesView {

    public DashboardRemainingAllowencesView(Context context) {
        super(context);
    }

    public DashboardRemainingAllowencesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_dashboard_remaining_usages, this);
        ButterKnife.inject(this);
        // At runtime the date is made INVISIBLE, so it keeps its space. In the layout editor it
        // stays visible.
        if(!isInEditMode())
            refreshDateTv.setVisibility(INVISIBLE);
    }

}

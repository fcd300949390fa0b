package com.meltemex.gnc2.utils;

import android.content.Context;
import android.view.View;

import com.meltemex.gnc2.views.ListViewItem;

import java.util.List;

/**
 * UltimateAdapter whose rows are filled with the item and its position (for alternating rows).
 */
public class UltimateAdapterWithPosition extends UltimateAdapter {
    public UltimateAdapterWithPosition(Context context, List<?> items, Class<? extends View> viewClass) {
        super(context, items, viewClass);
    }

    @Override
    protected void bindRow(ListViewItem row, Object item, int position) {
        row.bind(item, position);
    }
}

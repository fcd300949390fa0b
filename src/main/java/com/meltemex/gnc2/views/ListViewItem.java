package com.meltemex.gnc2.views;

/**
 * A row view that UltimateAdapter fills: with the item alone, or with the item and its position.
 */
public interface ListViewItem {
    void bind(Object item);

    void bind(Object item, int position);
}

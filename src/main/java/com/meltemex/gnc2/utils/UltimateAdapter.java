/*
 * Feeds a list of any item type to a ListView. Rows are built reflectively from one View class and
 * then bound to their item. Subclasses change what a row is given by overriding bindRow.
 */
package com.meltemex.gnc2.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meltemex.gnc2.views.ListViewItem;

import java.util.List;

/**
 * A list adapter for any item list: each row is a new instance of the given view class (its Context
 * constructor), filled through ListViewItem.bind with the item.
 */
public class UltimateAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<?> items;
    private final Class<? extends View> viewClass;

    public UltimateAdapter(Context context, List<?> items, Class<? extends View> viewClass) {
        this.context = context;
        this.items = items;
        this.viewClass = viewClass;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list requests no rows and getItem and getView are
        // not reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an instance of the row class; otherwise a new
        // row is built.
        View view = viewClass.isInstance(convertView) ? convertView : newRow();
        // A row class that does not implement ListViewItem is shown without any item bound to it.
        if (view instanceof ListViewItem) {
            bindRow((ListViewItem) view, items.get(position), position);
        }
        return view;
    }

    protected void bindRow(ListViewItem row, Object item, int position) {
        row.bind(item);
    }

    private View newRow() {
        try {
            // The row class needs a public constructor taking a Context; otherwise this throws
            // IllegalArgumentException with the cause attached.
            return viewClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(viewClass + " needs a public constructor taking a Context", e);
        }
    }
}

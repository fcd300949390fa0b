package com.sysabex.dssgate.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ThemeStyler;

/**
 * Base view holder that binds its views and applies the theme when created.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * bindViews and applyTheme run inside this constructor, before subclass field initializers. A
     * subclass field set in bindViews must not have an initializer, or that initializer would
     * overwrite it.
     */
    public BaseViewHolder(View view) {
        super(view);
        bindViews(view);
        applyTheme(new ThemeStyler(view.getContext()));
    }

    /**
     * Binds views internal to this view holder
     */
    public abstract void bindViews(View rootView);

    /**
     * Applies custom theme
     */
    public abstract void applyTheme(ThemeStyler styler);
}

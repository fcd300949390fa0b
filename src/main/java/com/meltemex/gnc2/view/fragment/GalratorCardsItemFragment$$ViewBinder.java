package com.meltemex.gnc2.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

/**
 * Binds the single card list. findRequiredView throws if rv_galrator_cards is missing, and unbind
 * clears the field.
 */
public class GalratorCardsItemFragment$$ViewBinder<T extends GalratorCardsItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_galrator_cards, "field 'rvGalratorCards'");
    target.rvGalratorCards = finder.castView(view, R.id.rv_galrator_cards, "field 'rvGalratorCards'");
  }

  @Override public void unbind(T target) {
    target.rvGalratorCards = null;
  }
}

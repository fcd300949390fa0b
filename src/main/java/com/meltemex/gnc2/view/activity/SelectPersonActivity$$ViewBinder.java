/*
 * Binds the contact list, the selected-letter label and the alphabet list of a
 * SelectPersonActivity to its fields. unbind nulls them in the same order.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

@SuppressWarnings("unchecked")
public class SelectPersonActivity$$ViewBinder<T extends SelectPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_contacts, "field 'rvContacts'");
    target.rvContacts = finder.castView(view, R.id.rv_contacts, "field 'rvContacts'");
    view = finder.findRequiredView(source, R.id.tv_selected_letter, "field 'tvSelectedLetter'");
    target.tvSelectedLetter = finder.castView(view, R.id.tv_selected_letter, "field 'tvSelectedLetter'");
    view = finder.findRequiredView(source, R.id.lv_alphabet, "field 'lvAlphabet'");
    target.lvAlphabet = finder.castView(view, R.id.lv_alphabet, "field 'lvAlphabet'");
  }

  @Override public void unbind(T target) {
    target.rvContacts = null;
    target.tvSelectedLetter = null;
    target.lvAlphabet = null;
  }
}

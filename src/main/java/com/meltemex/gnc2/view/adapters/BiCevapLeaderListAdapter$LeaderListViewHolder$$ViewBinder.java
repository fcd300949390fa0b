/*
 * Wires the five views of one leader list row into the view holder. Each field is looked up by its
 * id in the row and cast to the field's type, and the quoted field name appears in the error if a
 * view is missing. unbind nulls all five fields so the holder drops its view references.
 */
package com.meltemex.gnc2.view.adapters;

import android.view.View;

import com.meltemex.gnc2.R;

public class BiCevapLeaderListAdapter$LeaderListViewHolder$$ViewBinder<T extends com.meltemex.gnc2.view.adapters.BiCevapLeaderListAdapter.LeaderListViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_leader_number, "field 'textLeaderNumber'");
    target.textLeaderNumber = finder.castView(view, R.id.text_leader_number, "field 'textLeaderNumber'");
    view = finder.findRequiredView(source, R.id.text_bicevap_num, "field 'textBicevapNum'");
    target.textBicevapNum = finder.castView(view, R.id.text_bicevap_num, "field 'textBicevapNum'");
    view = finder.findRequiredView(source, R.id.text_bicevap_point, "field 'textBicevapPoint'");
    target.textBicevapPoint = finder.castView(view, R.id.text_bicevap_point, "field 'textBicevapPoint'");
    view = finder.findRequiredView(source, R.id.image_leader_champ, "field 'imageChamp'");
    target.imageChamp = finder.castView(view, R.id.image_leader_champ, "field 'imageChamp'");
    // The root layout is bound too because the adapter swaps its background to highlight the
    // current user's row.
    view = finder.findRequiredView(source, R.id.root_leader_list_layout, "field 'rootLeaderListLayout'");
    target.rootLeaderListLayout = finder.castView(view, R.id.root_leader_list_layout, "field 'rootLeaderListLayout'");
  }

  @Override public void unbind(T target) {
    target.textLeaderNumber = null;
    target.textBicevapNum = null;
    target.textBicevapPoint = null;
    target.imageChamp = null;
    target.rootLeaderListLayout = null;
  }
}

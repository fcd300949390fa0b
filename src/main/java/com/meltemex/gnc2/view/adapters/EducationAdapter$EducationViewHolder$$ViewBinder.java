/*
 * Finds the required row view with id tv_education, casts it into the holder's tvEducation field,
 * and clears that field on unbind so the holder stops referencing the row.
 */
package com.meltemex.gnc2.view.adapters;

import android.view.View;

import com.meltemex.gnc2.R;

public class EducationAdapter$EducationViewHolder$$ViewBinder<T extends com.meltemex.gnc2.view.adapters.EducationAdapter.EducationViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation'");
    target.tvEducation = finder.castView(view, R.id.tv_education, "field 'tvEducation'");
  }

  @Override public void unbind(T target) {
    target.tvEducation = null;
  }
}

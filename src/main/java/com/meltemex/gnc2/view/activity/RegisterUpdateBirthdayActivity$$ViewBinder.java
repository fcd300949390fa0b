/*
 * Wires the update-birthday button in a RegisterUpdateBirthdayActivity to its update method. No
 * fields are bound, so unbind has nothing to clear.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

@SuppressWarnings("unchecked")
public class RegisterUpdateBirthdayActivity$$ViewBinder<T extends RegisterUpdateBirthdayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names only the method, so a missing button fails with a message pointing at
    // update.
    view = finder.findRequiredView(source, R.id.tv_update_birthday, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.update();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}

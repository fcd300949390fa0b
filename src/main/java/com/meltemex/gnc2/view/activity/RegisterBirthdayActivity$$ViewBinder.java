/*
 * Binds RegisterBirthdayActivity's two text views and three click handlers through ButterKnife. A
 * tap on tv_birthday opens the date picker, tv_continue submits the birth date, and
 * iv_toolbar_left closes the screen. unbind nulls only the two fields.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class RegisterBirthdayActivity$$ViewBinder<T extends RegisterBirthdayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if tv_birthday is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'showDatePicker'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'continueBirthdate'");
    target.tvContinue = finder.castView(view, R.id.tv_continue, "field 'tvContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueBirthdate();
      }
    });
    // The toolbar icon gets only a listener, so the activity holds no reference to it.
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBirthday = null;
    target.tvContinue = null;
  }
}

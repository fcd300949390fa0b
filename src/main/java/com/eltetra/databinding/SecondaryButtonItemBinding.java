/*
 * Holds direct references to the views of a secondary button item (the root ConstraintLayout, the
 * button, an icon and two text views) as a plain ViewBinding, with no dirty flags, variables or
 * rebinding.
 */
package com.eltetra.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrator.customviews.CustomSecondaryButton;

public final class SecondaryButtonItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CustomSecondaryButton button;

  public final TextView titleText;

  public final AppCompatImageView icon;

  public final TextView subtitleText;

  public SecondaryButtonItemBinding(ConstraintLayout rootView,
      CustomSecondaryButton button, TextView titleText,
      AppCompatImageView icon, TextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    // The root passed to the constructor is the view that callers attach to a parent.
    return rootView;
  }
}

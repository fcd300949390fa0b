/*
 * Binds the find-friend screen's views into the target's fields and wires two click handlers, then
 * clears those fields again. inject first runs the base menu binding, then looks up each required
 * view by id in the source and casts it to the field's type. reset mirrors this by calling the
 * base reset and nulling the same fields.
 */
package com.meltemex.gnc2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FindFriendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.FindFriendActivity target, Object source) {
    // Runs the parent screen's binding on the same source first, so the inherited menu fields are
    // filled along with the ones below.
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The quoted description names the field and method in the error ButterKnife raises when this
    // id is not found in the source.
    view = finder.findRequiredView(source, R.id.choseFriendTv, "field 'mChoseFriendTv' and method 'choseFriend'");
    target.mChoseFriendTv = (com.meltemex.gnc2.views.FontTextView) view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so choseFriend
    // is not started twice by a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.choseFriend();
        }
      });
    // Casts the lookup result straight into the field because this view gets no click handler and
    // needs no local.
    target.mPinkRb = (com.meltemex.gnc2.views.FontRadioButton) finder.findRequiredView(source, R.id.pinkRb, "field 'mPinkRb'");
    view = finder.findRequiredView(source, R.id.purpleRb, "field 'mPurpleRb'");
    target.mPurpleRb = (com.meltemex.gnc2.views.FontRadioButton) view;
    view = finder.findRequiredView(source, R.id.blueRb, "field 'mBlueRb'");
    target.mBlueRb = (com.meltemex.gnc2.views.FontRadioButton) view;
    view = finder.findRequiredView(source, R.id.greenRb, "field 'mGreenRb'");
    target.mGreenRb = (com.meltemex.gnc2.views.FontRadioButton) view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = (com.meltemex.gnc2.views.ToggleButtonGroupTableLayout) view;
    view = finder.findRequiredView(source, R.id.turnOnTv, "field 'mTurnOnTv' and method 'turnOnTheLight'");
    target.mTurnOnTv = (com.meltemex.gnc2.views.FontTextView) view;
    // Same wiring as the choose button, so a fast double tap sends or opens only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.turnOnTheLight();
        }
      });
    target.mImageView = (com.meltemex.gnc2.views.RoundedImageView) finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'mNameTv'");
    target.mNameTv = (com.meltemex.gnc2.views.FontTextView) view;
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'mViewFlipper'");
    target.mViewFlipper = (android.widget.ViewFlipper) view;
  }

  /**
   * Clears the parent's fields and then every field set in inject, so the activity no longer holds
   * its views after unbinding.
   */
  public static void reset(com.meltemex.gnc2.FindFriendActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mChoseFriendTv = null;
    target.mPinkRb = null;
    target.mPurpleRb = null;
    target.mBlueRb = null;
    target.mGreenRb = null;
    target.mRadioGroup = null;
    target.mTurnOnTv = null;
    target.mImageView = null;
    target.mNameTv = null;
    target.mViewFlipper = null;
  }
}

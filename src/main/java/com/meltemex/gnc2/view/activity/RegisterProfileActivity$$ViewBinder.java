/*
 * Binds the registration-profile layout to a RegisterProfileActivity: bind looks up each required
 * view by id, stores it in the matching field, and wires click listeners to the activity's handler
 * methods. unbind clears the same fields so the activity no longer holds the views. bind must run
 * before any code reads these fields; ButterKnife.bind in the activity's onCreate triggers it.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

@SuppressWarnings("unchecked")
public class RegisterProfileActivity$$ViewBinder<T extends RegisterProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and cast with a description string, so a missing or wrongly typed view
   * fails with a message naming the field. One local, view, is reused so that each listener is
   * attached to the view just looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pp_image, "field 'ppImage'");
    target.ppImage = finder.castView(view, R.id.iv_pp_image, "field 'ppImage'");
    // The photo layout and the label below it both call imageLayoutClick, so tapping either one
    // starts the same photo flow. DebouncingOnClickListener drops a second click that arrives
    // before the first has been handled.
    view = finder.findRequiredView(source, R.id.ppImageLayout, "field 'ppImageLayout' and method 'imageLayoutClick'");
    target.ppImageLayout = finder.castView(view, R.id.ppImageLayout, "field 'ppImageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.imageLayoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chooseProfilePhotoLabel, "field 'chooseProfilePhotoLabel' and method 'imageLayoutClick'");
    target.chooseProfilePhotoLabel = finder.castView(view, R.id.chooseProfilePhotoLabel, "field 'chooseProfilePhotoLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.imageLayoutClick();
      }
    });
    // One listener runs two handlers in order: onBackIconClick first, then back.
    view = finder.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft', method 'onBackIconClick', and method 'back'");
    target.ivToolbarLeft = finder.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackIconClick();
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'");
    target.tvToolbarRight = finder.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'");
    view = finder.findRequiredView(source, R.id.iv_add_pp, "field 'ivAddPp'");
    target.ivAddPp = finder.castView(view, R.id.iv_add_pp, "field 'ivAddPp'");
    view = finder.findRequiredView(source, R.id.iv_pp_overlay, "field 'ivPpOverlay'");
    target.ivPpOverlay = finder.castView(view, R.id.iv_pp_overlay, "field 'ivPpOverlay'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_surname, "field 'etSurname'");
    target.etSurname = finder.castView(view, R.id.et_surname, "field 'etSurname'");
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword'");
    target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'");
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'accept'");
    target.tvContinue = finder.castView(view, R.id.tv_continue, "field 'tvContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.accept();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register, "field 'activityRegister'");
    target.activityRegister = finder.castView(view, R.id.activity_register, "field 'activityRegister'");
    view = finder.findRequiredView(source, R.id.txt_clarification, "field 'txtClarification'");
    target.txtClarification = finder.castView(view, R.id.txt_clarification, "field 'txtClarification'");
  }

  /**
   * Only the fields are nulled. The click listeners stay attached to the views, and they still
   * reference target.
   */
  @Override public void unbind(T target) {
    target.ppImage = null;
    target.ppImageLayout = null;
    target.chooseProfilePhotoLabel = null;
    target.ivToolbarLeft = null;
    target.tvToolbarRight = null;
    target.ivAddPp = null;
    target.ivPpOverlay = null;
    target.etName = null;
    target.etSurname = null;
    target.rlPassword = null;
    target.tvContinue = null;
    target.activityRegister = null;
    target.txtClarification = null;
  }
}

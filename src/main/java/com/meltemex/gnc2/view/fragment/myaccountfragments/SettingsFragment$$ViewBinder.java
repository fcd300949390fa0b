/*
 * Connects the settings screen's layout views to a SettingsFragment and hooks up its click
 * handlers through ButterKnife. bind finds each view in source by resource id, casts it to the
 * type of the target field and stores it. For views that have a handler, it also attaches a
 * DebouncingOnClickListener that calls back into the fragment. unbind clears every field that bind
 * assigned, so the fragment's view fields are usable only between the two calls, which
 * SettingsFragment makes in onCreateView and onDestroyView.
 */
package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

/**
 * T is bounded by SettingsFragment, which is what lets bind write the fragment's package-private
 * view fields and call its handler methods directly.
 */
public class SettingsFragment$$ViewBinder<T extends com.meltemex.gnc2.view.fragment.myaccountfragments.SettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws when its id is missing from source, and uses the quoted
   * description in the error. The steps run in order, so a failure leaves earlier fields set and
   * later ones null. Every listener captures target, so clicks go to the fragment instance passed
   * in here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, so each listener must be attached right after
    // its own lookup, before the variable moves on to the next view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_twitter_login, "field 'ivTwitterLogin'");
    target.ivTwitterLogin = finder.castView(view, R.id.iv_twitter_login, "field 'ivTwitterLogin'");
    // findRequiredView returns a plain View, and castView then casts it to the declared field
    // type, such as GencaverView for mGv. The same id is passed again so that a type-mismatch
    // error can name it.
    view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
    target.mGv = finder.castView(view, R.id.gv, "field 'mGv'");
    view = finder.findRequiredView(source, R.id.tv_gsm, "field 'mTvGsm'");
    target.mTvGsm = finder.castView(view, R.id.tv_gsm, "field 'mTvGsm'");
    view = finder.findRequiredView(source, R.id.iv_toggle_sysabex_notifications, "field 'ivToggleSysabexNotifications' and method 'ivToggleSysabexNotifications'");
    target.ivToggleSysabexNotifications = finder.castView(view, R.id.iv_toggle_sysabex_notifications, "field 'ivToggleSysabexNotifications'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap runs the toggle
    // handler once. doClick's view argument is ignored here because the handler takes no
    // parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivToggleSysabexNotifications();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_toggle_twitter, "field 'ivToggleTwitter' and method 'ivToggleTwitter'");
    target.ivToggleTwitter = finder.castView(view, R.id.iv_toggle_twitter, "field 'ivToggleTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivToggleTwitter();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_toggle_facebook, "field 'ivToggleFacebook' and method 'ivToggleFacebook'");
    target.ivToggleFacebook = finder.castView(view, R.id.iv_toggle_facebook, "field 'ivToggleFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivToggleFacebook();
      }
    });
    // The Facebook LoginButton is bound only as a field, with no listener. The fragment clicks it
    // programmatically from ivToggleFacebook and registers its login callback in
    // setupFacebookActions.
    view = finder.findRequiredView(source, R.id.facebook_login_button, "field 'facebookLoginButton'");
    target.facebookLoginButton = finder.castView(view, R.id.facebook_login_button, "field 'facebookLoginButton'");
    view = finder.findRequiredView(source, R.id.tv_applicationSettingsLabel, "field 'tvApplicationSettingsLabel'");
    target.tvApplicationSettingsLabel = finder.castView(view, R.id.tv_applicationSettingsLabel, "field 'tvApplicationSettingsLabel'");
    view = finder.findRequiredView(source, R.id.tv_notificationEnableLabel, "field 'tvNotificationEnableLabel'");
    target.tvNotificationEnableLabel = finder.castView(view, R.id.tv_notificationEnableLabel, "field 'tvNotificationEnableLabel'");
    view = finder.findRequiredView(source, R.id.tv_socialMediaSettingsTitle, "field 'tvSocialMediaSettingsTitle'");
    target.tvSocialMediaSettingsTitle = finder.castView(view, R.id.tv_socialMediaSettingsTitle, "field 'tvSocialMediaSettingsTitle'");
    view = finder.findRequiredView(source, R.id.tv_socialMediaSettingsDescription, "field 'tvSocialMediaSettingsDescription'");
    target.tvSocialMediaSettingsDescription = finder.castView(view, R.id.tv_socialMediaSettingsDescription, "field 'tvSocialMediaSettingsDescription'");
    view = finder.findRequiredView(source, R.id.tv_connectFacebookLabel, "field 'tvConnectFacebookLabel'");
    target.tvConnectFacebookLabel = finder.castView(view, R.id.tv_connectFacebookLabel, "field 'tvConnectFacebookLabel'");
    view = finder.findRequiredView(source, R.id.tv_connectFacebookStatus, "field 'tvConnectFacebookStatus'");
    target.tvConnectFacebookStatus = finder.castView(view, R.id.tv_connectFacebookStatus, "field 'tvConnectFacebookStatus'");
    view = finder.findRequiredView(source, R.id.tv_connectTwitterLabel, "field 'tvConnectTwitterLabel'");
    target.tvConnectTwitterLabel = finder.castView(view, R.id.tv_connectTwitterLabel, "field 'tvConnectTwitterLabel'");
    view = finder.findRequiredView(source, R.id.tv_connectTwitterStatus, "field 'tvConnectTwitterStatus'");
    target.tvConnectTwitterStatus = finder.castView(view, R.id.tv_connectTwitterStatus, "field 'tvConnectTwitterStatus'");
    view = finder.findRequiredView(source, R.id.tv_aboutGNCTitle, "field 'tvAboutGNCTitle'");
    target.tvAboutGNCTitle = finder.castView(view, R.id.tv_aboutGNCTitle, "field 'tvAboutGNCTitle'");
    view = finder.findRequiredView(source, R.id.tv_termsOfServicesTitle, "field 'tvTermsOfServicesTitle'");
    target.tvTermsOfServicesTitle = finder.castView(view, R.id.tv_termsOfServicesTitle, "field 'tvTermsOfServicesTitle'");
    view = finder.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut'");
    target.tvLogOut = finder.castView(view, R.id.tv_log_out, "field 'tvLogOut'");
    view = finder.findRequiredView(source, R.id.iv_add_pp, "field 'ivAddPp'");
    target.ivAddPp = finder.castView(view, R.id.iv_add_pp, "field 'ivAddPp'");
    view = finder.findRequiredView(source, R.id.iv_pp_overlay, "field 'ivPpOverlay'");
    target.ivPpOverlay = finder.castView(view, R.id.iv_pp_overlay, "field 'ivPpOverlay'");
    view = finder.findRequiredView(source, R.id.ppImageLayout, "field 'ppImageLayout'");
    target.ppImageLayout = finder.castView(view, R.id.ppImageLayout, "field 'ppImageLayout'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'ivName'");
    target.ivName = finder.castView(view, R.id.iv_name, "field 'ivName'");
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword'");
    target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'");
    view = finder.findRequiredView(source, R.id.iv_email, "field 'ivEmail'");
    target.ivEmail = finder.castView(view, R.id.iv_email, "field 'ivEmail'");
    view = finder.findRequiredView(source, R.id.iv_facebook_login, "field 'ivFacebookLogin'");
    target.ivFacebookLogin = finder.castView(view, R.id.iv_facebook_login, "field 'ivFacebookLogin'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.rl_delete_user, "field 'rlDeleteUser'");
    target.rlDeleteUser = finder.castView(view, R.id.rl_delete_user, "field 'rlDeleteUser'");
    // The logout row both fills rlLogout and opens logout's confirmation popup on click. The
    // presenter's logout runs only from that popup's Runnable, not from this listener.
    view = finder.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'logout'");
    target.rlLogout = finder.castView(view, R.id.rl_logout, "field 'rlLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // A tap on the profile picture goes to onProfilePictureClick, which hands the photo update to
    // the presenter.
    view = finder.findRequiredView(source, R.id.iv_pp_image, "field 'iv_pp_image' and method 'onProfilePictureClick'");
    target.iv_pp_image = finder.castView(view, R.id.iv_pp_image, "field 'iv_pp_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePictureClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_surname, "field 'et_surname'");
    target.et_surname = finder.castView(view, R.id.et_surname, "field 'et_surname'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
    // The handler for this button reads et_name, et_surname and et_email, all of which are bound
    // just above.
    view = finder.findRequiredView(source, R.id.tv_updateProfileButton, "field 'tv_updateProfileButton' and method 'onUpdateProfileButtonClick'");
    target.tv_updateProfileButton = finder.castView(view, R.id.tv_updateProfileButton, "field 'tv_updateProfileButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateProfileButtonClick();
      }
    });
    // The about and terms rows are not stored in fields. Both route to onAboutClicked and pass the
    // clicked view, so the fragment tells them apart by id to pick the URL.
    view = finder.findRequiredView(source, R.id.rv_aboutGNCTitle, "method 'onAboutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked(p0);
      }
    });
    // This row uses the same handler as the about row. Changing this id means changing the
    // matching case in onAboutClicked, or clicks fall through its switch and do nothing.
    view = finder.findRequiredView(source, R.id.rv_termsOfServicesTitle, "method 'onAboutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked(p0);
      }
    });
  }

  /**
   * Nulls the same 33 fields that bind assigned, in the same order, so the fragment holds no views
   * after onDestroyView. The two rows bound only for clicks have no field to clear, and the
   * listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivTwitterLogin = null;
    target.mGv = null;
    target.mTvGsm = null;
    target.ivToggleSysabexNotifications = null;
    target.ivToggleTwitter = null;
    target.ivToggleFacebook = null;
    target.facebookLoginButton = null;
    target.tvApplicationSettingsLabel = null;
    target.tvNotificationEnableLabel = null;
    target.tvSocialMediaSettingsTitle = null;
    target.tvSocialMediaSettingsDescription = null;
    target.tvConnectFacebookLabel = null;
    target.tvConnectFacebookStatus = null;
    target.tvConnectTwitterLabel = null;
    target.tvConnectTwitterStatus = null;
    target.tvAboutGNCTitle = null;
    target.tvTermsOfServicesTitle = null;
    target.tvLogOut = null;
    target.ivAddPp = null;
    target.ivPpOverlay = null;
    target.ppImageLayout = null;
    target.ivName = null;
    target.rlPassword = null;
    target.ivEmail = null;
    target.ivFacebookLogin = null;
    target.tvDelete = null;
    target.rlDeleteUser = null;
    target.rlLogout = null;
    target.iv_pp_image = null;
    target.et_name = null;
    target.et_surname = null;
    target.et_email = null;
    target.tv_updateProfileButton = null;
  }
}

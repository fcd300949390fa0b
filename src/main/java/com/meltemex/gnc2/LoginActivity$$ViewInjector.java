/*
 * Binds LoginActivity's views and click handlers to the inflated layout. inject looks up each view
 * id in source through the ButterKnife Finder, casts the view to the type of the matching
 * LoginActivity field and stores it there. For ids that carry a handler, it also attaches a
 * listener that calls the named LoginActivity method. reset undoes only the field part, setting
 * those fields back to null. inject must run after the layout holding these ids has been set,
 * since every lookup here is required.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.views.FontCheckBox;
import com.meltemex.gnc2.views.FontEdittext;
import com.meltemex.gnc2.views.FontTextView;

/**
 * Has only static methods and no state of its own; the target activity is passed in on every call.
 */
public class LoginActivity$$ViewInjector {
  /**
   * When LoginActivity calls ButterKnife.inject(this), the activity is both target and source, and
   * finder decides how ids are searched in source. Lookups run top to bottom and stop at the first
   * one that throws, so a missing id leaves earlier fields set and later fields null.
   */
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, and the third argument names the field or
    // method for that error message. A view of the wrong class gets past the lookup and fails
    // instead at the cast on the next line with a ClassCastException.
    view = finder.findRequiredView(source, R.id.textViewHeaderLogin, "field 'mTextViewHeaderLogin'");
    target.mTextViewHeaderLogin = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.relativeLayoutHeaderLogin, "field 'mRelativeLayoutHeaderLogin'");
    target.mRelativeLayoutHeaderLogin = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.imageViewNormalLogin, "field 'mImageViewNormalLogin'");
    target.mImageViewNormalLogin = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textViewNormalLogin, "field 'mTextViewNormalLogin'");
    target.mTextViewNormalLogin = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.linearLayoutNormalLogin, "field 'mLinearLayoutNormalLogin'");
    target.mLinearLayoutNormalLogin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imageViewMobilsignLogin, "field 'mImageViewMobilsignLogin'");
    target.mImageViewMobilsignLogin = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textViewMobilsignLogin, "field 'mTextViewMobilsignLogin'");
    target.mTextViewMobilsignLogin = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.linearLayoutMobilsignLogin, "field 'mLinearLayoutMobilsignLogin'");
    target.mLinearLayoutMobilsignLogin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.editTextNormalLoginMsisdn, "field 'mEditTextNormalLoginMsisdn'");
    target.mEditTextNormalLoginMsisdn = (FontEdittext) view;
    view = finder.findRequiredView(source, R.id.editTextNormalLoginPassword, "field 'mEditTextNormalLoginPassword'");
    target.mEditTextNormalLoginPassword = (FontEdittext) view;
    view = finder.findRequiredView(source, R.id.imageviewloginPasswordCaptcha, "field 'mImageviewloginPasswordCaptcha'");
    target.mImageviewloginPasswordCaptcha = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageviewloginPasswordCaptchaRefresh, "field 'mImageviewloginPasswordCaptchaRefresh'");
    target.mImageviewloginPasswordCaptchaRefresh = (ImageView) view;
    view = finder.findRequiredView(source, R.id.editTextNormalLoginPaswordCaptcha, "field 'mEditTextNormalLoginPaswordCaptcha'");
    target.mEditTextNormalLoginPaswordCaptcha = (FontEdittext) view;
    view = finder.findRequiredView(source, R.id.linearLloginPasswordCaptcha, "field 'mLinearLloginPasswordCaptcha'");
    target.mLinearLloginPasswordCaptcha = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.checkBoxNormalLoginRememberMe, "field 'mCheckBoxNormalLoginRememberMe'");
    target.mCheckBoxNormalLoginRememberMe = (FontCheckBox) view;
    // This id carries both a field and a handler, so the same view is stored first and then given
    // its listener. target is declared final so the anonymous listener can still call it after
    // inject returns.
    view = finder.findRequiredView(source, R.id.linearLayoutChangePassword, "field 'mLinearLayoutChangePassword' and method 'changePassword'");
    target.mLinearLayoutChangePassword = (LinearLayout) view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on any view using this
    // listener class, until the main thread has run the message posted by the previous click. A
    // fast double tap therefore calls the target method only once. The clicked view p0 is dropped
    // for handlers that take no argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changePassword();
        }
      });
    // Sign-in button of the password form. LoginActivity also calls buttonNormalLoginSignIn
    // directly from the password field's Done key, which bypasses this debouncing listener.
    view = finder.findRequiredView(source, R.id.buttonNormalLoginSignIn, "field 'mButtonNormalLoginSignIn' and method 'buttonNormalLoginSignIn'");
    target.mButtonNormalLoginSignIn = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.buttonNormalLoginSignIn();
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayoutOpenMessageSifre, "field 'mLinearLayoutOpenMessageSifre'");
    target.mLinearLayoutOpenMessageSifre = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearLayoutNormalLoginBase, "field 'mLinearLayoutNormalLoginBase'");
    target.mLinearLayoutNormalLoginBase = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.editTextMobilsignLoginMsisdn, "field 'mEditTextMobilsignLoginMsisdn'");
    target.mEditTextMobilsignLoginMsisdn = (FontEdittext) view;
    view = finder.findRequiredView(source, R.id.editTextMobilsignLoginTck, "field 'mEditTextMobilsignLoginTck'");
    target.mEditTextMobilsignLoginTck = (FontEdittext) view;
    // The handler is the only link from this button to mobilSignin; the field is kept as well so
    // the activity can still reach the button.
    view = finder.findRequiredView(source, R.id.buttonMobilsignLoginSignIn, "field 'mButtonMobilsignLoginSignIn' and method 'mobilSignin'");
    target.mButtonMobilsignLoginSignIn = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mobilSignin();
        }
      });
    view = finder.findRequiredView(source, R.id.digitalClockMobilSign, "field 'mDigitalClockMobilSign'");
    target.mDigitalClockMobilSign = (DigitalClock) view;
    view = finder.findRequiredView(source, R.id.linearLayoutMobilsignLoginClock, "field 'mLinearLayoutMobilsignLoginClock'");
    target.mLinearLayoutMobilsignLoginClock = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textVMobilsignLoginDate, "field 'mTextVMobilsignLoginDate'");
    target.mTextVMobilsignLoginDate = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.linearLayoutMobilsignLoginDate, "field 'mLinearLayoutMobilsignLoginDate'");
    target.mLinearLayoutMobilsignLoginDate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearLayoutOpenMessageAdSoyad, "field 'mLinearLayoutOpenMessageAdSoyad'");
    target.mLinearLayoutOpenMessageAdSoyad = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearLayoutMobilsignLoginBase, "field 'mLinearLayoutMobilsignLoginBase'");
    target.mLinearLayoutMobilsignLoginBase = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollViewLogin, "field 'mScrollViewLogin'");
    target.mScrollViewLogin = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.linearLayoutBaseLogin, "field 'mLinearLayoutBaseLogin'");
    target.mLinearLayoutBaseLogin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearLayoutLoginBaseForLeftMenuClick, "field 'mLinearLayoutLoginBaseForLeftMenuClick'");
    target.mLinearLayoutLoginBaseForLeftMenuClick = (LinearLayout) view;
    // The close image of the 3G panel is wired to the same method as the other-login button
    // further down.
    view = finder.findRequiredView(source, R.id.imageViewLogin3gLoginLastTwoDigitClose, "field 'mImageViewLogin3gLoginLastTwoDigitClose' and method 'login3GPanelClose'");
    target.mImageViewLogin3gLoginLastTwoDigitClose = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // login3GPanelClose is the one handler in this method that receives the clicked view,
          // matching the View parameter of its LoginActivity overload.
          target.login3GPanelClose(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView3gLoginMaskedMsisdn, "field 'mTextView3gLoginMaskedMsisdn'");
    target.mTextView3gLoginMaskedMsisdn = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.editText3gLoginlastTwoDigit, "field 'mEditText3gLoginlastTwoDigit'");
    target.mEditText3gLoginlastTwoDigit = (FontEdittext) view;
    view = finder.findRequiredView(source, R.id.button3gLogin, "field 'mButton3gLogin' and method 'radiusLogin'");
    target.mButton3gLogin = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.radiusLogin();
        }
      });
    // Shares login3GPanelClose with the close image, so both dismiss the 3G panel by the same
    // route and any change to that method affects both views.
    view = finder.findRequiredView(source, R.id.button3gLoginOther, "field 'mButton3gLoginOther' and method 'login3GPanelClose'");
    target.mButton3gLoginOther = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login3GPanelClose(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayout3gLoginIn, "field 'mLinearLayout3gLoginIn'");
    target.mLinearLayout3gLoginIn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearLayout3gLoginBase, "field 'mLinearLayout3gLoginBase'");
    target.mLinearLayout3gLoginBase = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.relativeLayoutBaseLogin, "field 'mRelativeLayoutBaseLogin'");
    target.mRelativeLayoutBaseLogin = (RelativeLayout) view;
    // A lookup with no field: the view is needed only to attach its listener, so nothing is stored
    // and reset has nothing to clear for it. The same holds for the remaining lookups in this
    // method.
    view = finder.findRequiredView(source, R.id.registerGncTv, "method 'registerGnc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.registerGnc();
        }
      });
    view = finder.findRequiredView(source, R.id.registerSysabexTv, "method 'registerSysabex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.registerSysabex();
        }
      });
    // getPassIv and getPassTv both call getSysabexPassword, so the icon and its label act as one
    // button.
    view = finder.findRequiredView(source, R.id.getPassIv, "method 'getSysabexPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getSysabexPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.getPassTv, "method 'getSysabexPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getSysabexPassword();
        }
      });
  }
  /**
   * Nulls the view fields that inject set so the activity stops holding references to them.
   * Listeners already attached to the views stay in place, and the views themselves are left
   * untouched.
   */
  public static void reset(LoginActivity target) {
    target.mTextViewHeaderLogin = null;
    target.mRelativeLayoutHeaderLogin = null;
    target.mImageViewNormalLogin = null;
    target.mTextViewNormalLogin = null;
    target.mLinearLayoutNormalLogin = null;
    target.mImageViewMobilsignLogin = null;
    target.mTextViewMobilsignLogin = null;
    target.mLinearLayoutMobilsignLogin = null;
    target.mEditTextNormalLoginMsisdn = null;
    target.mEditTextNormalLoginPassword = null;
    target.mImageviewloginPasswordCaptcha = null;
    target.mImageviewloginPasswordCaptchaRefresh = null;
    target.mEditTextNormalLoginPaswordCaptcha = null;
    target.mLinearLloginPasswordCaptcha = null;
    target.mCheckBoxNormalLoginRememberMe = null;
    target.mLinearLayoutChangePassword = null;
    target.mButtonNormalLoginSignIn = null;
    target.mLinearLayoutOpenMessageSifre = null;
    target.mLinearLayoutNormalLoginBase = null;
    target.mEditTextMobilsignLoginMsisdn = null;
    target.mEditTextMobilsignLoginTck = null;
    target.mButtonMobilsignLoginSignIn = null;
    target.mDigitalClockMobilSign = null;
    target.mLinearLayoutMobilsignLoginClock = null;
    target.mTextVMobilsignLoginDate = null;
    target.mLinearLayoutMobilsignLoginDate = null;
    target.mLinearLayoutOpenMessageAdSoyad = null;
    target.mLinearLayoutMobilsignLoginBase = null;
    target.mScrollViewLogin = null;
    target.mLinearLayoutBaseLogin = null;
    target.mLinearLayoutLoginBaseForLeftMenuClick = null;
    target.mImageViewLogin3gLoginLastTwoDigitClose = null;
    target.mTextView3gLoginMaskedMsisdn = null;
    target.mEditText3gLoginlastTwoDigit = null;
    target.mButton3gLogin = null;
    target.mButton3gLoginOther = null;
    target.mLinearLayout3gLoginIn = null;
    target.mLinearLayout3gLoginBase = null;
    target.mRelativeLayoutBaseLogin = null;
  }
}

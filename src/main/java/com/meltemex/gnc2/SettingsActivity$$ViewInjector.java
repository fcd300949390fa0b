/*
 * Binds the settings screen's view fields and click handlers to the views of an inflated layout,
 * and clears those fields again. inject first runs the BaseMenuActivity injector so the inherited
 * fields are bound too. It then looks up each required view by id, casts it to the field's
 * declared type and assigns it. Three views also get click listeners that call save, terms and
 * about on the target. reset mirrors inject: it resets the base fields, then nulls every field
 * this class assigned, and it leaves the click listeners in place.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.views.FontCheckBox;
import com.meltemex.gnc2.views.FontEdittext;
import com.meltemex.gnc2.views.FontTextView;

public class SettingsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingsActivity target, Object source) {
    // The base injector runs before any subclass field is assigned, so the inherited views are
    // ready when this class's lookups begin.
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted description names
    // the field in that error, so a layout change fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
    target.mBackIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gncIv, "field 'mGncIv'");
    target.mGncIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.frameIv, "field 'mFrameIv'");
    target.mFrameIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.settingsProfileIv, "field 'mProfileIv'");
    target.mProfileIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nameEt, "field 'mNameEt'");
    target.mNameEt = (FontEdittext) view;
    view = finder.findRequiredView(source, R.id.emailEt, "field 'mEmailEt'");
    target.mEmailEt = (FontEdittext) view;
    // The save view is both a field and a click target, so it is assigned and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.saveTv, "field 'mSaveTv' and method 'save'");
    target.mSaveTv = (FontTextView) view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap sends only one save request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.save();
        }
      });
    view = finder.findRequiredView(source, R.id.appSettingsHeader, "field 'mAppSettingsHeader'");
    target.mAppSettingsHeader = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.notificationsCb, "field 'mNotificationsCb'");
    target.mNotificationsCb = (FontCheckBox) view;
    view = finder.findRequiredView(source, R.id.socialHeader, "field 'mSocialHeader'");
    target.mSocialHeader = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.facebookcb, "field 'mFacebookcb'");
    target.mFacebookcb = (FontCheckBox) view;
    view = finder.findRequiredView(source, R.id.twitterCb, "field 'mTwitterCb'");
    target.mTwitterCb = (FontCheckBox) view;
    // The terms view gets no field; it is looked up only to attach the listener that calls terms.
    view = finder.findRequiredView(source, R.id.hizmet_sartlari, "method 'terms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.terms();
        }
      });
    view = finder.findRequiredView(source, R.id.aboutTv, "method 'about'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.about();
        }
      });
  }

  /**
   * Clears only the fields; the listeners set in inject stay on the views and still hold a
   * reference to the target.
   */
  public static void reset(SettingsActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mBackIv = null;
    target.mGncIv = null;
    target.mHeaderTv = null;
    target.mGencaverIv = null;
    target.mFrameIv = null;
    target.mProfileIv = null;
    target.mNameEt = null;
    target.mEmailEt = null;
    target.mSaveTv = null;
    target.mAppSettingsHeader = null;
    target.mNotificationsCb = null;
    target.mSocialHeader = null;
    target.mFacebookcb = null;
    target.mTwitterCb = null;
  }
}

/*
 * Binds the social wall screen's view fields and clears them again. inject runs the
 * BaseMenuActivity injector first, then assigns each required view found by id, cast to the
 * field's type. reset nulls the same fields after resetting the base ones. No listeners are
 * attached here.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.meltemex.gnc2.views.FontRadioButton;
import com.meltemex.gnc2.views.FontTextView;

public class SocialWallActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SocialWallActivity target, Object source) {
    // Inherited fields are bound before this class's own fields, the same order reset follows.
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws with the quoted field name if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.twitterRb, "field 'mTwitterRb'");
    target.mTwitterRb = (FontRadioButton) view;
    view = finder.findRequiredView(source, R.id.facebookRb, "field 'mFacebookRb'");
    target.mFacebookRb = (FontRadioButton) view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.hashtagTv, "field 'mHashtagTv'");
    target.mHashtagTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
  }

  public static void reset(SocialWallActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mTwitterRb = null;
    target.mFacebookRb = null;
    target.mRadioGroup = null;
    target.mListView = null;
    target.mHashtagTv = null;
    target.mHeaderTv = null;
  }
}

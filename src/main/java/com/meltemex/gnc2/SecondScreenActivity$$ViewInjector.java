/*
 * Binds the second screen's views into SecondScreenActivity fields and clears them again, after
 * letting the base menu injector handle the inherited fields first. inject looks up each id in
 * source with findRequiredView, which throws with the quoted description when the id is absent,
 * and casts the view to the field type. reset calls the base reset and then nulls each field set
 * here.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.views.FontTextView;

import pl.droidsonroids.gif.GifImageView;

public class SecondScreenActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SecondScreenActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.secondscreen_text, "field 'secondScreenText'");
    target.secondScreenText = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.ehadi_btn, "field 'ehadiBtn'");
    target.ehadiBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.foregroundImage, "field 'foregroundImage'");
    target.foregroundImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImage'");
    target.backgroundImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listen_on_bg_btn, "field 'listenOnBgBtn'");
    target.listenOnBgBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.accept_terms_btn, "field 'acceptTermsBtn'");
    target.acceptTermsBtn = (ImageView) view;
    // loading_gif fills gifImageView and terms_detail fills showTermsBtn, so the id names and
    // field names do not match one to one.
    view = finder.findRequiredView(source, R.id.loading_gif, "field 'gifImageView'");
    target.gifImageView = (GifImageView) view;
    view = finder.findRequiredView(source, R.id.terms_detail, "field 'showTermsBtn'");
    target.showTermsBtn = (FontTextView) view;
  }

  public static void reset(SecondScreenActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.secondScreenText = null;
    target.ehadiBtn = null;
    target.foregroundImage = null;
    target.backgroundImage = null;
    target.listenOnBgBtn = null;
    target.acceptTermsBtn = null;
    target.gifImageView = null;
    target.showTermsBtn = null;
  }
}

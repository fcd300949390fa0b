/*
 * Binds the terms text view into SecondScreenTermsActivity after the base menu fields, and
 * findRequiredView throws when termsText is missing. reset clears the base fields and then
 * termsText.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SecondScreenTermsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SecondScreenTermsActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.termsText, "field 'termsText'");
    target.termsText = (TextView) view;
  }

  public static void reset(SecondScreenTermsActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.termsText = null;
  }
}

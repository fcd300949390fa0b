/*
 * Declares the one call Hilt_ReferralFragment makes to inject a ReferralFragment.
 */
package com.meltemex.gnc2.ui.referral;

public interface ReferralFragmentInjector {
  void injectReferralFragment(ReferralFragment fragment);
}

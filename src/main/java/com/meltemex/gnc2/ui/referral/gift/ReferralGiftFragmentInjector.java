/*
 * Declares the one call Hilt_ReferralGiftFragment makes to inject a ReferralGiftFragment.
 */
package com.meltemex.gnc2.ui.referral.gift;

public interface ReferralGiftFragmentInjector {
  void injectReferralGiftFragment(ReferralGiftFragment fragment);
}

/*
 * Injection entry point that Hilt_CampaignFragment calls once from onAttach, passing the fragment
 * itself.
 */
package com.meltemex.gnc2.ui.campaign;

public interface CampaignInjector {
    void inject(CampaignFragment campaignFragment);
}

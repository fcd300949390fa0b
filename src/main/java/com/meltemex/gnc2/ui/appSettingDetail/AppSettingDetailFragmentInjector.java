package com.meltemex.gnc2.ui.appSettingDetail;

/**
 * Implemented by the object generatedComponent() returns; populates AppSettingDetailFragment's injected members.
 */
public interface AppSettingDetailFragmentInjector {
  void injectAppSettingDetailFragment(AppSettingDetailFragment fragment);
}

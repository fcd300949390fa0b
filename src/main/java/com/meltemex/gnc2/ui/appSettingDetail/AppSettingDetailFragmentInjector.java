package com.meltemex.gnc2.ui.appSettingDetail;

/**
 * Implemented by the object c() returns; populates AppSettingDetailFragment's injected members.
 */
public interface AppSettingDetailFragmentInjector {
  void injectAppSettingDetailFragment(AppSettingDetailFragment Fragment);
}

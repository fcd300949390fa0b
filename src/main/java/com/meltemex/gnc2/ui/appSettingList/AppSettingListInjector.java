/*
 * Injection entry point that Hilt_AppSettingListFragment calls once from onAttach, passing the
 * fragment itself.
 */
package com.meltemex.gnc2.ui.appSettingList;

public interface AppSettingListInjector {
    void injectAppSettingListFragment(AppSettingListFragment appSettingListFragment);
}

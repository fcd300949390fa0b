/*
 * Requires menu fragments to report a bottom-tab and a top-tab string on top of the base fragment
 * contract.
 */
package com.meltemex.gnc2.view.fragment;

public abstract class BaseMenuItemFragment extends BaseFragment {

    public abstract String bottomTab();

    public abstract String topTab();
}

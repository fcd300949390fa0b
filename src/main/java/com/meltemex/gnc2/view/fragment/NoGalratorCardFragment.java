package com.meltemex.gnc2.view.fragment;

import com.meltemex.gnc2.R;

/**
 * The wallet tab of a user who has no wallet card yet.
 */
public class NoGalratorCardFragment extends BaseMenuItemFragment {

    public static NoGalratorCardFragment newInstance() {
        return new NoGalratorCardFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_galrator_card;
    }

    @Override
    public String viewName() {
        return null;
    }

    @Override
    public String bottomTab() {
        return "";
    }

    @Override
    public String topTab() {
        return null;
    }
}

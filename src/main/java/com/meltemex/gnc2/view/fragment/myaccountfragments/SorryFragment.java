/*
 * Shows a message screen whose text is chosen by the where argument, and opens WebViewActivity
 * with a CMS text when the button is pressed. getInstance stores the argument, onCreate reads it
 * into mWhere, and onCreateView sends an MNT report tagged with it before binding views and
 * setting the text.
 */
package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.view.activity.WebViewActivity;
import com.meltemex.gnc2.view.fragment.BaseMenuItemFragment;

public class SorryFragment extends BaseMenuItemFragment {

    private static final String WHERE = "WHERE";

    TextView btnTikDiye;
    TextView tvText;
    private String mWhere;

    /**
     * The where value goes into the arguments bundle rather than a field, so it is still there
     * when Android recreates the fragment.
     */
    public static SorryFragment getInstance(String where) {
        Bundle args = new Bundle();
        args.putString(WHERE, where);
        SorryFragment fragment = new SorryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String viewName() {
        return getCmsString("myaccount.mnt", null);
    }

    @Override
    public String topTab() {
        return "settings";
    }

    @Override
    public String bottomTab() {
        return "sorry";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sorry_account_reserve;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mWhere stays null, which selects the myaccount text below.
            mWhere = getArguments().getString(WHERE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The report is sent every time the view is created, including after a view recreation.
        WriteReportsUtils event = new WriteReportsUtils(getActivity());
        event.sendWriteReport(WriteReportsUtils.MNT, mWhere, true);

        // Binding must come before tvText.setText, because tvText is null until it is bound.
        ButterKnife.bind(this, view);

        // "ACT" selects the action-specific message
        if (mWhere != null && mWhere.equals("ACT")) {
            tvText.setText(getCmsString("nontcell.action.sorry.title", null));
        } else {
            tvText.setText(getCmsString("nontcell.myaccount.sorry.title", null));
        }

        return view;
    }

    /**
     * SorryFragment$$ViewBinder calls this on a btn_tik_diye_gel click.
     */
    public void comeInClickCLicked() {
        WebViewActivity.newIntent(getContext(), getCmsString("alert.mnt.warning", null));
    }

}

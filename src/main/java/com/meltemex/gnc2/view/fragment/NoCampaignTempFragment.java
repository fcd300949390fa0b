/*
 * Declares a fragment for the temporary no-campaign layout that stores a prize address and two day
 * names from its arguments and binds four views. getInstance writes the values under the same
 * bundle keys that onCreate reads back into fields. onCreateView inflates the layout through the
 * base class and binds the views without filling them, and onDestroyView unbinds them. The private
 * helpers load a prize picture with Glide and map English day names to day images.
 */
package com.meltemex.gnc2.view.fragment;

import com.bumptech.glide.Glide;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.FontTextView;

public class NoCampaignTempFragment extends BaseFragment {
    /**
     * These are the same key strings that NoCampaignFragment uses, so both fragments read the same
     * bundle layout.
     */
    private static final String PRIME_DAY = "PRIM";
    private static final String DAY_PRIZE = "PRIZE";
    private static final String SEC = "SEC";
    @Bind(R.id.iv_blue_ball)
    ImageView ivBlueBall;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.tv_tebriks_days)
    FontTextView tvTebriksDays;
    @Bind(R.id.ll_catlat_tebrik_container)
    LinearLayout llCatlatTebrikContainer;

    private String mSecondary;
    private String mPrize;
    private String mPrimary;

    public static NoCampaignTempFragment getInstance(String prize, String primaryDay, String secondaryDay) {
        Bundle bundle = new Bundle();
        bundle.putString(DAY_PRIZE, prize);
        bundle.putString(PRIME_DAY, primaryDay);
        bundle.putString(SEC, secondaryDay);
        NoCampaignTempFragment fragment = new NoCampaignTempFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_used_campaign_temp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave all three fields null.
        if (getArguments() != null) {
            mPrimary = getArguments().getString(PRIME_DAY);
            mSecondary = getArguments().getString(SEC);
            mPrize = getArguments().getString(DAY_PRIZE);
        }
    }

    @Override
    public String viewName() {
        return "NoCampaignFramgent";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class inflates the layout connects ivBlueBall, imageView2,
        // tvTebriksDays and llCatlatTebrikContainer; they stay valid until onDestroyView unbinds
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unlike NoCampaignFragment, there is no null check or awaiting state here; the prize goes
     * straight to Glide.
     */
    private void initPrizeWithAwaiting(ImageView view, String prize) {
        showPrize(view, prize);
    }

    private void initDay(ImageView view, String day) {
        Resources resources = getActivity().getResources();
        // A switch on a String needs a non-null day, since switching on null throws
        // NullPointerException; unmatched names leave the image unchanged.
        switch (day) {
            case "monday":
                view.setImageDrawable(resources.getDrawable(R.drawable.day_mond));
                break;
            case "tuesday":
                view.setImageDrawable(resources.getDrawable(R.drawable.day_tues));
                break;
            case "wednesday":
                view.setImageDrawable(resources.getDrawable(R.drawable.day_wed));
                break;
            case "thursday":
                view.setImageDrawable(resources.getDrawable(R.drawable.day_thur));
                break;
            case "friday":
                view.setImageDrawable(resources.getDrawable(R.drawable.day_fri));
                break;
            case "saturday":
                view.setImageDrawable(resources.getDrawable(R.drawable.day_sat));
                break;
            case "sunday":
                view.setImageDrawable(resources.getDrawable(R.drawable.day_sund));
                break;
        }
    }

    private void initText(String day) {
        // day must not be null here, for the same reason as in initDay.
        switch (day) {
            case "monday":
                break;
            case "tuesday":
                break;
            case "wednesday":
                break;
            case "thursday":
                break;
            case "friday":
                break;
            case "saturday":
                break;
            case "sunday":
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so no helper may use them until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    /** The prize is given as its picture's address; the picture is loaded into the view. */
    private void showPrize(ImageView view, String prize) {
        Glide.with(this).load(prize).into(view);
    }
}

/*
 * Shows a prize picture and two weekday images for a day with no campaign, plus a Turkish reminder
 * naming the secondary day. getInstance puts the prize and both days into the arguments bundle,
 * onCreate copies them into fields, and onCreateView binds the views and then fills them from
 * those fields. When the prize is the text "awaiting", a frame animation and a pending title from
 * the page manager response replace the prize picture and the reminder. onDestroyView unbinds so
 * the fields stop referring to destroyed views.
 */
package com.meltemex.gnc2.view.fragment;

import com.bumptech.glide.Glide;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.PageManagerUtils;

public class NoCampaignFragment extends BaseFragment {
    /**
     * Bundle keys shared by getInstance and onCreate; changing one side alone leaves the matching
     * field null.
     */
    private static final String PRIME_DAY = "PRIM";
    private static final String DAY_PRIZE = "PRIZE";
    private static final String SEC = "SEC";
    @Bind(R.id.iv_egg_prize2)
    ImageView ivEggPrize2;
    @Bind(R.id.iv_egg_prize1)
    ImageView ivEggPrize1;
    @Bind(R.id.iv_catlat_loading)
    ImageView ivCatlatLoading;
    @Bind(R.id.iv_egg_day1)
    ImageView ivEggDay1;
    @Bind(R.id.iv_egg_day2)
    ImageView ivEggDay2;
    @Bind(R.id.tv_tebriks_next_day)
    TextView tvNextDay;
    @Bind(R.id.iv_tebriks_img)
    ImageView ivTebriksImg;

    private String mSecondary;
    private String mPrize;
    private String mPrimary;

    /**
     * Any argument may be null; each display step below returns early or falls back when its value
     * is null.
     */
    public static NoCampaignFragment getInstance(String prize, String primaryDay, String secondaryDay) {
        Bundle bundle = new Bundle();
        bundle.putString(DAY_PRIZE, prize);
        bundle.putString(PRIME_DAY, primaryDay);
        bundle.putString(SEC, secondaryDay);
        NoCampaignFragment fragment = new NoCampaignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_used_campaign;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments all three fields stay null, so onCreateView shows no prize, no day
        // images and only the bare reminder text.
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
        // Binding must come first, because every init call below writes to the bound fields.
        // initText runs before initPrizeWithAwaiting so that, for an "awaiting" prize, the pending
        // title replaces the reminder text rather than the other way round.
        ButterKnife.bind(this, view);
        initText(mSecondary);
        initPrizeWithAwaiting(ivEggPrize1, mPrize);
        initDay(ivEggDay1, mPrimary);
        initDay(ivEggDay2, mSecondary);
        return view;
    }

    private void initPrizeWithAwaiting(ImageView view, String prize) {
        if (prize == null) {
            return;
        }
        // The literal "awaiting" hides the prize view and the congratulation image and shows the
        // loading image instead; any other value shows the prize view and hides the loading image.
        if (prize.equals("awaiting")) {
            view.setVisibility(View.GONE);
            ivCatlatLoading.setVisibility(View.VISIBLE);
            // The cast assumes the loading image's current drawable is an AnimationDrawable;
            // otherwise a ClassCastException is thrown.
            AnimationDrawable frameAnimation = (AnimationDrawable) ivCatlatLoading.getDrawable();
            ivTebriksImg.setVisibility(View.GONE);
            tvNextDay.setText(PageManagerUtils.getPageManagerResponse(getContext()).getAlert().getCatlatPendingTitle());
            frameAnimation.start();
        } else {
            view.setVisibility(View.VISIBLE);
            ivCatlatLoading.setVisibility(View.GONE);
        }
        showPrize(view, prize);
    }

    private void initDay(ImageView view, String day) {
        Resources resources = getActivity().getResources();
        if (day == null) {
            return;
        }
        // Lower-case English day names pick the matching day image; any other text leaves the
        // view's image unchanged.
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
        String nextDayAlert = "";
        // A null or unmatched day leaves the prefix empty, so only " unutma" is shown.
        switch (day == null ? "" : day) {
            case "monday":
                nextDayAlert = "Pazartesi' yi";
                break;
            case "tuesday":
                nextDayAlert = "Salı' yı";
                break;
            case "wednesday":
                nextDayAlert = "Çarşamba' yı";
                break;
            case "thursday":
                nextDayAlert = "Perşembe' yi";
                break;
            case "friday":
                nextDayAlert = "Cuma' yı";
                break;
            case "saturday":
                nextDayAlert = "Cumartesi' ni";
                break;
            case "sunday":
                nextDayAlert = "Pazar' ı";
                break;
        }
        // For example, "friday" gives "Cuma' yı unutma".
        tvNextDay.setText(nextDayAlert + " unutma");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view hierarchy is gone, so later calls must not touch
        // them.
        ButterKnife.unbind(this);
    }


    /** The prize is given as its picture's address; the picture is loaded into the view. */
    private void showPrize(ImageView view, String prize) {
        Glide.with(this).load(prize).into(view);
    }
}

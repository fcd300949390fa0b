/*
 * Shows two weekday images, a remaining-time text and optional extra info, all taken from four
 * strings given when the fragment is built. getInstance packs the strings into the arguments
 * bundle, and onCreate unpacks them into fields. onCreateView binds the views before init copies
 * the values into them, and onDestroyView unbinds them.
 */
package com.meltemex.gnc2.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.FontTextView;

public class EarlyBirdTempFragment extends BaseFragment {

    @Bind(R.id.rl_egg_1)
    RelativeLayout rlEgg1;
    @Bind(R.id.rl_egg_2)
    RelativeLayout rlEgg2;

    //Eggs
    @Bind(R.id.iv_egg_day1)
    ImageView ivEggDay1;
    @Bind(R.id.iv_egg_day2)
    ImageView ivEggDay2;

    @Bind(R.id.tv_remaining_time)
    FontTextView tvRemainingTime;

    @Bind(R.id.tv_additional_info)
    TextView tvAdditionalInfo;

    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    private String mPrimDay;
    private String mSecDay;
    private String mRemainMin;
    private String additionalInfo;


    /**
     * Both sides use the same four bundle keys, and the arguments bundle outlives fragment
     * recreation, so the values are passed through it rather than set straight into fields.
     */
    public static EarlyBirdTempFragment getInstance(String primDay, String schDay, String remainMin, String additionalInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("PRIM_DAY", primDay);
        bundle.putString("SEC_DAY", schDay);
        bundle.putString("REM_MIN", remainMin);
        bundle.putString("ADD_INFO", additionalInfo);
        EarlyBirdTempFragment earlyBirdInstance = new EarlyBirdTempFragment();
        earlyBirdInstance.setArguments(bundle);
        return earlyBirdInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields stay null, and init then fails in the first initDay
        // call.
        if (getArguments() != null) {
            mPrimDay = getArguments().getString("PRIM_DAY");
            mSecDay = getArguments().getString("SEC_DAY");
            mRemainMin = getArguments().getString("REM_MIN");
            additionalInfo = getArguments().getString("ADD_INFO");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before init, because init writes into the bound view fields.
        ButterKnife.bind(this, view);
        init();
        return  view;
    }

    private void init() {
        initDay(ivEggDay1, mPrimDay);
        initDay(ivEggDay2, mSecDay);

        initRemainText();

        // Null info leaves the view's existing text untouched.
        if (additionalInfo != null) {
            tvAdditionalInfo.setText(additionalInfo + "");
        }
    }

    /**
     * Matches the lowercase English weekday name exactly. Any other value leaves the image as it
     * was, and a null day throws NullPointerException from the string switch.
     */
    private void initDay(ImageView view, String day) {
        Resources res = getActivity().getResources();
        switch (day) {
            case "monday":
                view.setImageDrawable(res.getDrawable(R.drawable.day_mond));
                break;
            case "tuesday":
                view.setImageDrawable(res.getDrawable(R.drawable.day_tues));
                break;
            case "wednesday":
                view.setImageDrawable(res.getDrawable(R.drawable.day_wed));
                break;
            case "thursday":
                view.setImageDrawable(res.getDrawable(R.drawable.day_thur));
                break;
            case "friday":
                view.setImageDrawable(res.getDrawable(R.drawable.day_fri));
                break;
            case "saturday":
                view.setImageDrawable(res.getDrawable(R.drawable.day_sat));
                break;
            case "sunday":
                view.setImageDrawable(res.getDrawable(R.drawable.day_sund));
                break;
        }
    }

    private void initRemainText() {
        // mRemainMin holds a minute count as decimal text, so a null or non-numeric value makes
        // parseInt throw NumberFormatException. The count splits into whole days of 1440 minutes
        // and hours of 60, and the rest is minutes: 3000 gives 2 days (2880), and the remaining
        // 120 gives 2 hours and 0 minutes.
        int remainTime = Integer.parseInt(mRemainMin);
        // Negative counts truncate toward zero, so -90 gives 0 days, -1 hours and -30 minutes, and
        // the text stays visible.
        int day = remainTime / 1440;
        remainTime = remainTime % 1440;
        int hour = remainTime / 60;
        remainTime = remainTime % 60;
        int minute = remainTime;
        String days = String.format("%d g\u00fcn %d saat %d dakika", day, hour, minute);
        tvRemainingTime.setText(days);

        // The text is hidden only when no time is left at all; whole-hour values such as
        // 1500 (1 day, 1 hour, 0 minutes) stay visible.
        if (day == 0 && hour == 0 && minute == 0)
            tvRemainingTime.setVisibility(View.GONE);
        else
            tvRemainingTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view hierarchy is gone, pairing with the bind in
        // onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earlybird_temp;
    }

    @Override
    public String viewName() {
        // Fixed identifier this screen hands to the base class.
        return "EARLY_BIRD";
    }
}

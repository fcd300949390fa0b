/*
 * Shows two day eggs and, depending on a status code, either an on-time view that asks for a tap
 * or a reward view with the prize text. Arguments from getInstance carry the two day names, the
 * prize and the status. onCreate reads them, and onCreateView binds the views and draws the state.
 * With status 3 the first tap opens a confirmation dialog, and the next tap plays a sound and
 * tells the host activity, once. The host answers through setPrize, which plays another sound and
 * switches to the reward view.
 */
package com.meltemex.gnc2.view.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.activity.CrackEggActivity;
import com.meltemex.gnc2.view.activity.WebViewActivity;

public class ChooseEggAnimFragment extends BaseFragment {

    RelativeLayout rightEgg;
    RelativeLayout leftEgg;
    LinearLayout llTebriks;
    LinearLayout llOnTime;
    TextView tvNextDay;
    TextView tvClickForReward;
    TextView tvRewardText;
    ImageView mIvDayRight;
    ImageView mIvDayLeft;
    ImageView mIvRightEgg;
    /**
     * Filled from the arguments in onCreate and later replaced by setPrize.
     */
    private String mPrimDay;
    private String mSecDay;
    private String mPrize;
    private int mStatusCode;
    /**
     * mp plays the tap sound and mpOley the prize sound; onDestroyView releases both.
     */
    private MediaPlayer mp;
    private MediaPlayer mpOley;

    /**
     * Keeps the listener from being called more than once per fragment instance.
     */
    private boolean mIsClicked = false;
    /**
     * Set as soon as the dialog is shown, whatever option the user picks, so the next tap goes to
     * the prize path.
     */
    private boolean mIsDialogShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_day_anim;
    }

    @Override
    public String viewName() {
        return "view.catlat - ontime";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, and the players are released so they hold no resources
        // after the view is gone.
        ButterKnife.unbind(this);
        if (mp != null) {
            mp.release();
            mp = null;
        }
        if (mpOley != null) {
            mpOley.release();
            mpOley = null;
        }
    }

    /**
     * The bundle keys must match the ones onCreate reads.
     */
    public static ChooseEggAnimFragment getInstance(String prim, String sec, String reward, int statusCode){
        Bundle bundle = new Bundle();
        bundle.putString("PRIM_DAY", prim);
        bundle.putString("SEC_DAY", sec);
        bundle.putString("PRIZE", reward);
        bundle.putInt("STATUS_CODE", statusCode);
        ChooseEggAnimFragment fragment = new ChooseEggAnimFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view on each resume, provided the user-visible hint is also true.
        onVisibilityChanged();
    }

    @Override
    public void onVisibilityChanged() {
        super.onVisibilityChanged();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the day names stay null and the status stays 0, so setStatus leaves
        // the views unchanged.
        if (getArguments() != null){
            mPrimDay = getArguments().getString("PRIM_DAY");
            mSecDay = getArguments().getString("SEC_DAY");
            mPrize = getArguments().getString("PRIZE");
            mStatusCode = getArguments().getInt("STATUS_CODE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class returns the wrapper holding this layout and the error overlay; binding on
        // the wrapper still finds views inside the layout, because lookup searches descendants.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // Runs after bind because it writes to the bound views.
        init();

        return view;
    }

    private void init(){
        // The right image gets the second day and the left image the first day.
        initDay(mIvDayRight, mSecDay);
        initDay(mIvDayLeft, mPrimDay);
        setStatus();
    }

    /**
     * Expects lowercase English day names; any other value leaves the image unchanged.
     */
    private void initDay(ImageView ivDay, String day){
        switch (day){
            case "monday": ivDay.setImageResource(R.drawable.day_monday);
                break;
            case "tuesday": ivDay.setImageResource(R.drawable.day_tuesday);
                break;
            case "wednesday": ivDay.setImageResource(R.drawable.day_wednesday);
                break;
            case "thursday": ivDay.setImageResource(R.drawable.day_thursday);
                break;
            case "friday": ivDay.setImageResource(R.drawable.day_friday);
                break;
            case "saturday": ivDay.setImageResource(R.drawable.day_saturday);
                break;
            case "sunday": ivDay.setImageResource(R.drawable.day_sunday);
                break;
        }
    }

    public void onEggsClicked(){
        //mStatusCode 4: Bravo! animation, 3 On Time Animation.
        if (mStatusCode != 3) {
            return;
        }

        // The first qualifying tap only asks for confirmation, and a later tap claims the prize.
        if (mIsDialogShown) {
            if (mListener != null && !mIsClicked) {
                mp = MediaPlayer.create(getContext(), R.raw.catlar_3);
                // MediaPlayer.create returns null when the player cannot be built, so the sound is
                // skipped but the prize is still requested.
                if (mp != null) {
                    mp.start();
                }
                mListener.getPrizeClicked();
                mIsClicked = true;
            }
        } else {
            // Dialog texts come from the CMS with null defaults. One option does nothing and the
            // other opens the CMS details URL in a web view.
            UtilsDialog.showPopupGeneralTwoOption(
                    getCmsString("catlat.areyousure.title", null),
                    getCmsString("catlat.areyousure.desc", null),
                    getCmsString("catlat.areyousure.details", null),
                    getCmsString("catlat.areyousure.cancel", null),
                    new Runnable() {
                        @Override
                        public void run() {
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            WebViewActivity.newIntent(getActivity(), getCmsString("catlat.details.url", null));
                        }
                    }, getContext());

            mIsDialogShown = true;
        }
    }

    /**
     * Builds the reminder for the second day and colours only the bare day name, not its suffix.
     * For example, "tuesday" gives "salı'yı da unutma!" with the span 0..4 covering "salı". An
     * unknown day gives " da unutma!" with an empty span.
     */
    private void dontForgetOtherDayText() {
        String tebriksNextDay = "";
        switch (mSecDay) {
            case "monday": tebriksNextDay = "pazartesi'yi";
                break;
            case "tuesday": tebriksNextDay = "salı'yı";
                break;
            case "wednesday": tebriksNextDay = "çarşamba'yı";
                break;
            case "thursday": tebriksNextDay = "perşembe'yi";
                break;
            case "friday": tebriksNextDay = "cuma'yı";
                break;
            case "saturday": tebriksNextDay = "cumartesi'ni";
                break;
            case "sunday": tebriksNextDay = "pazar'ı";
                break;
        }
        String text = tebriksNextDay + " da unutma!";
        SpannableString ss = new SpannableString(text);
        String nextDay = getDay(mSecDay);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.hh_yellow)), 0, nextDay.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvNextDay.setText(ss);
    }

    /**
     * Returns the day name without the suffix, used only to size the coloured span, and returns an
     * empty string for an unknown day.
     */
    private String getDay(String day){
        switch (day){
            case "monday": return "pazartesi";
            case "tuesday": return "salı";
            case "wednesday": return "çarşamba";
            case "thursday": return "perşembe";
            case "friday": return "cuma";
            case "saturday": return "cumartesi";
            case "sunday": return "pazar";
        }
        return "";
    }

    /**
     * Set in onAttach and cleared in onDetach, which is why onEggsClicked checks it for null.
     */
    getPrizeListener mListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be CrackEggActivity; any other host throws
        // ClassCastException on attach.
        mListener = (CrackEggActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Called by the host once the prize is known, and needs the views bound because setStatus
     * writes to them. Any earlier prize player is released before a new one is created.
     */
    public void setPrize(String prize, int status) {
        mPrize = prize;
        mStatusCode = status;
        if (mpOley != null) {
            mpOley.release();
        }
        mpOley = MediaPlayer.create(getContext(), R.raw.oley);
        mpOley.start();
        setStatus();
    }

    /**
     * Status 4 shows the reward view, status 3 the on-time view.
     */
    private void setStatus(){

        // Hides the left egg, resets the right egg's scale and horizontal offset, drops it 40dp
        // and swaps its image. Status codes other than 3 and 4 change nothing.
        if (mStatusCode == 4){
            llOnTime.setVisibility(View.INVISIBLE);
            llTebriks.setVisibility(View.VISIBLE);
            leftEgg.setVisibility(View.INVISIBLE);
            rightEgg.setScaleX(1);
            rightEgg.setScaleY(1);
            rightEgg.setTranslationX(0);
            rightEgg.setTranslationY(Utils.dp2px(getContext().getResources(), 40));
            mIvRightEgg.setImageResource(R.drawable.ic_blue_pearl);
            mIvDayRight.setVisibility(View.INVISIBLE);
            mIvDayLeft.setVisibility(View.INVISIBLE);
            dontForgetOtherDayText();
            tvRewardText.setText(mPrize);
        }else if(mStatusCode == 3) {
            llOnTime.setVisibility(View.VISIBLE);
            llTebriks.setVisibility(View.INVISIBLE);
            mIvDayLeft.setVisibility(View.VISIBLE);
            mIvDayRight.setVisibility(View.VISIBLE);
            String text = "hadi tıkla, hediyeni al.";
            SpannableString ss = new SpannableString(text);
            // The span 0..11 colours the first 11 characters, "hadi tıkla,".
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.hh_yellow)), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvClickForReward.setText(ss);
        }
        }

    /**
     * Implemented by the host activity and called once, when the prize tap is accepted.
     */
    public interface getPrizeListener{
        void getPrizeClicked();
    }

}

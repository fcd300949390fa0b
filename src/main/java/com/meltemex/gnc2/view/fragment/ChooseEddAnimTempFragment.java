/*
 * Shows two day eggs and handles the pick. The factory stores two day names and a prize in the
 * arguments, onCreate reads them back, and onCreateView binds the views and sets each egg's day
 * image. The first tap on egg one only opens a confirmation dialog. A later tap plays a sound,
 * notifies the host's listener and asks the activity to replace the screen. The host must be a
 * CrackEggActivity, since attach and both replace calls cast to it.
 */
package com.meltemex.gnc2.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.Alert;
import com.meltemex.gnc2.model.appmodel.response.HappyHourStatus;
import com.meltemex.gnc2.model.appmodel.response.PageManagerResponse;
import com.meltemex.gnc2.utils.PageManagerUtils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.activity.CrackEggActivity;
import com.meltemex.gnc2.view.activity.WebViewActivity;

public class ChooseEddAnimTempFragment extends BaseFragment {
    @Bind(R.id.iv_egg_day1)
    ImageView ivEggDay1;
    @Bind(R.id.iv_golden_egg)
    ImageView ivGoldenEgg;

    @Bind(R.id.iv_egg_loading)
    ImageView ivEggLoading;

    @Bind(R.id.rl_egg_2)
    RelativeLayout rlEgg2;

    @Bind(R.id.iv_egg_day2)
    ImageView ivEggDay2;

    @Bind(R.id.iv_golden_egg_2)
    ImageView ivGoldenEgg2;
    @Bind(R.id.rl_egg_1)
    RelativeLayout rlEgg1;

    /**
     * Set in onAttach and cleared in onDetach; the claim branch runs only while this is non-null.
     */
    ChooseEggAnimFragment.getPrizeListener mListener;
    private String mPrimDay;
    private String mSecDay;
    private String mPrize;
    @Bind(R.id.iv_exact_catlat)
    ImageView ivExactCatlat;
    private MediaPlayer mp;
    private MediaPlayer mpOley;

    /**
     * Guards the claim branch so the prize is claimed at most once per fragment instance.
     */
    private boolean mIsClicked = false;
    /**
     * The first tap sets this and nothing resets it, so the dialog opens at most once per
     * instance.
     */
    private boolean mIsDialogShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_day_anim_temp;
    }

    @Override
    public String viewName() {
        return "CHOOSE_DAY_FRAGMENT";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * These keys must match the ones read in onCreate; arguments are restored when the system
     * recreates the fragment, whereas plain fields would be lost.
     */
    public static ChooseEddAnimTempFragment getInstance(String primDay, String secDay, String prize) {
        Bundle args = new Bundle();
        args.putString("PRIM_DAY",primDay);
        args.putString("SEC_DAY",secDay);
        args.putString("PRIZE",prize);
        ChooseEddAnimTempFragment fragment = new ChooseEddAnimTempFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPrimDay =  getArguments().getString("PRIM_DAY");
            mSecDay = getArguments().getString("SEC_DAY");
            mPrize = getArguments().getString("PRIZE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates getLayoutId(). Binding must happen before init, which writes
        // into the bound ImageViews.
        View v = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,v);

        init();
        return v;
    }

    private void init() {
        initDay(ivEggDay1,mPrimDay);
        initDay(ivEggDay2,mSecDay);
    }

    /**
     * Maps a lower-case English day name to its drawable. Any other value leaves the image
     * unchanged, and a null day throws NullPointerException from the string switch, for example
     * when PRIM_DAY was never supplied.
     */
    private void initDay(ImageView whichImage,String day){
        Resources res = getActivity().getResources();
        switch (day){
            case "monday":
                whichImage.setImageDrawable(res.getDrawable(R.drawable.day_mond));
                break;
            case "tuesday":
                whichImage.setImageDrawable(res.getDrawable(R.drawable.day_tues));
                break;
            case "wednesday":
                whichImage.setImageDrawable(res.getDrawable(R.drawable.day_wed));
                break;
            case "thursday":
                whichImage.setImageDrawable(res.getDrawable(R.drawable.day_thur));
                break;
            case "friday":
                whichImage.setImageDrawable(res.getDrawable(R.drawable.day_fri));
                break;
            case "saturday":
                whichImage.setImageDrawable(res.getDrawable(R.drawable.day_sat));
                break;
            case "sunday":
                whichImage.setImageDrawable(res.getDrawable(R.drawable.day_sund));
                break;
        }
    }

    @OnClick(R.id.rl_egg_1)
    public void onEgg1Clicked() {
        if (!mIsDialogShown) {
            final PageManagerResponse pageManagerResponse = PageManagerUtils.getPageManagerResponse(getActivity());
            Alert alert = pageManagerResponse.getAlert();
            // The first runnable is empty, so that option only closes the dialog. The second reads
            // the page-manager response again and opens its details URL in a web view.
            UtilsDialog.showPopupGeneralTwoOption(alert.getCatlatAreYouSureTitle(),alert.getCatlatAreYouSureDesc(),alert.getCatlatAreYouSureDetails(), alert.getCatlatAreYouSureCancel(), new Runnable() {
                @Override
                public void run() {

                }

            }, new Runnable() {
                @Override
                public void run() {
                    PageManagerResponse pageManagerResponse = PageManagerUtils.getPageManagerResponse(getActivity());
                    WebViewActivity.newIntent(getActivity(),pageManagerResponse.getAlert().getCatlatDetailsUrl());
                }
            },getContext());
            // The next tap skips the dialog and goes to the claim branch below.
            mIsDialogShown = true;
            return;
        }
        // Trace: tap 1 shows the dialog; tap 2 plays the sound, calls getPrizeClicked, sets
        // mIsClicked and replaces the screen; tap 3 does nothing.
        if(mListener != null && !mIsClicked){
            mp = MediaPlayer.create(getContext(), R.raw.catlar_3);
            // Released when it has played: the replace below destroys this fragment at once.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            mListener.getPrizeClicked();
            mIsClicked = true;
            ((CrackEggActivity)getActivity()).usedToSeeCampaignReplace(new HappyHourStatus());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a CrackEggActivity fails here with ClassCastException, which keeps
        // the later activity casts valid.
        mListener = (CrackEggActivity)context ;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The cheer plays on every call, but the screen is replaced only when the campaign code is not
     * "awaiting". A null code throws at equals.
     */
    public void setPrize(HappyHourStatus prize){
        final String campaignCode = prize.getCampaignCode();

        // Each call creates its own player, which releases itself on completion, so overlapping
        // calls each free their own.
        mpOley = MediaPlayer.create(getContext(),R.raw.oley);
        mpOley.setOnCompletionListener(MediaPlayer::release);
        mpOley.start();
        if(!campaignCode.equals("awaiting")) {
            ((CrackEggActivity)getActivity()).usedToSeeCampaignReplace(prize);
        }



    }

    /**
     * A single callback for the confirming tap; mListener is typed by ChooseEggAnimFragment's
     * interface of the same name, not this one.
     */
    public interface getPrizeListener {
        void getPrizeClicked();
    }
}

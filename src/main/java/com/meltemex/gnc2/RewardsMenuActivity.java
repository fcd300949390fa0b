/*
 * Shows a user's rewards in a two-page flipper. On create it records a per-user first-visit flag,
 * showing a badge splash only the first time, and then asks the API for the reward page. The
 * asynchronous callback rebuilds three lists from the response: the user's own rewards, general
 * rewards and used rewards. It then wires the tab radio group so its two buttons switch the
 * flipper between page 0 and page 1. The annotated view fields are the ones
 * RewardsMenuActivity$$ViewInjector fills and clears.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.InjectView;

import com.meltemex.gnc2.models.Reward;
import com.meltemex.gnc2.models.RewardsResponse;
import com.meltemex.gnc2.views.FontRadioButton;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.RewardItem;
import com.meltemex.gnc2.views.RewardUsedItem;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RewardsMenuActivity extends BaseMenuActivity {

    @InjectView(R.id.headerTv)
    FontTextView mHeaderTv;

    @InjectView(R.id.awailableRb)
    FontRadioButton mAwailableRb;

    @InjectView(R.id.usedRb)
    FontRadioButton mUsedRb;

    @InjectView(R.id.rewardsHeaderTv)
    FontTextView mRewardsHeaderTv;

    @InjectView(R.id.rewardsLl)
    LinearLayout mRewardsLl;

    @InjectView(R.id.usedRewardsLl)
    LinearLayout mUsedRewards;

    @InjectView(R.id.benefitsHeaderTv)
    FontTextView mBenefitsHeaderTv;

    @InjectView(R.id.benefitsLl)
    LinearLayout mBenefitsLl;

    @InjectView(R.id.usedHeaderTv)
    FontTextView mUsedHeaderTv;

    @InjectView(R.id.tabRg)
    RadioGroup mTabRg;

    @InjectView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @InjectView(R.id.rewarsRootLl)
    LinearLayout rewardsRootLl;

    @InjectView(R.id.noUsedHeaderTv)
    TextView noUsedHeaderTv;

    @InjectView(R.id.rootLl)
    LinearLayout rootLl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The badge splash is shown only on the first visit of each user
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        // The flag key is the user's msisdn with "reward_visited" appended, so msisdn abc gives
        // abcreward_visited. Each user on the device thus gets a separate flag in this activity's
        // private preferences, and a missing key reads as false.
        boolean visited = sharedPref.getBoolean(gnc2.getCurrentUser().getMsisdn() + "reward_visited", false);
        if (!visited){
            // The flag is saved before the splash is shown, so the splash appears at most once per
            // user even if the screen is left at once.
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(gnc2.getCurrentUser().getMsisdn() + "reward_visited", true);
            editor.apply();

            showBadgeSplash();
        }
        // The rewards request runs on every create, whether or not the splash was shown.
        requestRewars();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the progress dialog and starts the asynchronous reward page request. The dialog is
     * dismissed in both the success and failure callbacks. The failure path changes nothing else,
     * so earlier contents and visibility stay as they were.
     */
    public void requestRewars(){
        ((BaseActivity)(getContext())).showProgressDialog();
        gncApiRequest.rewardPage(new Callback<RewardsResponse>() {
            @Override
            public void success(RewardsResponse rewardsResponse, Response response) {
                viewFlipper.setVisibility(View.VISIBLE);
                dismissProgressDialog();
                // All three containers are emptied first so that a repeated call replaces the rows
                // instead of appending duplicates.
                mRewardsLl.removeAllViews();
                mBenefitsLl.removeAllViews();
                mUsedRewards.removeAllViews();

                // With no own rewards, the whole own-rewards block is hidden instead of showing an
                // empty list.
                if(rewardsResponse.getMyRewards().size() == 0){
                    rewardsRootLl.setVisibility(View.GONE);
                }else {
                    for (int i = 0; i < rewardsResponse.getMyRewards().size(); i++) {
                        Reward reward = rewardsResponse.getMyRewards().get(i);
                        RewardItem rewardRoot = new RewardItem(getContext());
                        // Own rewards are bound with true and general rewards with false. The loop
                        // index is passed as the row's position within its own list, so each list
                        // starts again at 0.
                        rewardRoot.bind(reward, true, i);
                        mRewardsLl.addView(rewardRoot);
                    }
                }

                for (int i = 0; i < rewardsResponse.getGncRewards().size(); i++) {
                    Reward reward = rewardsResponse.getGncRewards().get(i);
                    RewardItem rewardRoot = new RewardItem(getContext());
                    rewardRoot.bind(reward, false, i);
                    mBenefitsLl.addView(rewardRoot);
                }

                // The no-used header is hidden when at least one used reward was added and shown
                // when the used list is empty.
                if(rewardsResponse.getUsedRewards().size() > 0){
                    for(int i = 0; i < rewardsResponse.getUsedRewards().size(); i++) {
                        Reward reward = rewardsResponse.getUsedRewards().get(i);
                        // The assignment shows RewardUsedItem is a RewardItem, so used rows go
                        // through the same bind call with false and their index.
                        RewardItem rewardRoot = new RewardUsedItem(getContext());
                        rewardRoot.bind(reward, false, i);
                        mUsedRewards.addView(rewardRoot);
                    }

                    noUsedHeaderTv.setVisibility(View.GONE);
                }else{
                    noUsedHeaderTv.setVisibility(View.VISIBLE);
                }

                // The tab listener is set only after a successful load, so switching tabs before
                // then does not flip pages. Any checked id other than the two buttons leaves the
                // flipper unchanged.
                mTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch(checkedId){
                            case R.id.awailableRb:
                                viewFlipper.setDisplayedChild(0);
                                break;
                            case R.id.usedRb:
                                viewFlipper.setDisplayedChild(1);
                                break;
                        }
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rewards;
    }

    @Override
    String getActivityName() {
        return "reward";
    }
}

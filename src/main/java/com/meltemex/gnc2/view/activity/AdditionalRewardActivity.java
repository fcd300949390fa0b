/*
 * Shows a three-tap egg-cracking screen and, on the third tap, asks the server for a prize using
 * the device location. The egg listener set in onCreate moves eggState from 0 to 3, changing the
 * image and playing a sound at each step. The final step calls getLastKnownLocationAndRequest at
 * once, or opens a permission screen whose OK result in onActivityResult leads to the same call.
 * That method gets a location, or a fixed fallback, and hands it to getPrizeRequest, whose
 * response is stored in happyHourStatus and shown by setPrize. Report events are sent for
 * failures, successes and the fallback.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.huaweilocationkit.manager.HuaweiGoogleLocationManager;
import com.meltemex.gnc2.huaweilocationkit.utils.CheckServiceAvaiable;
import com.meltemex.gnc2.huaweilocationkit.utils.DistributeType;
import com.meltemex.gnc2.model.Constants;
import com.meltemex.gnc2.model.appmodel.response.HappyHourStatus;
import com.meltemex.gnc2.network.NetworkService;

import rx.Observable;
import rx.Observer;

public class AdditionalRewardActivity extends BaseActivity {
    /**
     * Extra key shared by newIntent and onCreate; the message under it becomes the pre-status
     * text.
     */
    public static final String HAPPY_STATUS = "specialCatlatMessage";
    ImageView mIvEgg;
    ImageView mIvHareRight;
    ImageView mIvHareLeft;
    TextView mTvPreStatus;
    TextView mTvEggRewardText;
    TextView mTvRewardText;
    /**
     * Tap counter for the egg: 0, 1 and 2 select the next step, and after the third tap it stays
     * at 3, where further taps do nothing.
     */
    int eggState;
    private NetworkService service;
    GoogleApiClient googleApiClient;
    HuaweiGoogleLocationManager locationService;
    /**
     * Latest prize response from joinCampaign; setPrize reads it, so it must be set first.
     */
    HappyHourStatus happyHourStatus;
    private MediaPlayer mp;
    private MediaPlayer mpOley;


    public static Intent newIntent(Context context, String message) {
        Intent intent =  new Intent(context, AdditionalRewardActivity.class);
        intent.putExtra(HAPPY_STATUS, message);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before any use of the view fields below, which stay null until
        // AdditionalRewardActivity$$ViewBinder fills them.
        ButterKnife.bind(this);
        service = gncApplication.getNetworkService();

        Bundle b = getIntent().getExtras();
        String status = b.getString(HAPPY_STATUS);


        mTvPreStatus.setText(status);

        // Each tap cracks the egg one step further; the third tap reveals the reward
        mIvEgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eggState == 0) {
                    mIvEgg.setImageResource(R.drawable.hh_egg2);
                    mp = MediaPlayer.create(getContext(), R.raw.catlat_1);
                    mp.start();
                    eggState++;

                } else if (eggState == 1) {
                    mIvEgg.setImageResource(R.drawable.hh_egg3);
                    mp = MediaPlayer.create(getContext(), R.raw.catlat_2);
                    mp.start();
                    eggState++;

                } else if (eggState == 2) {
                    mTvEggRewardText.setVisibility(View.VISIBLE);
                    mIvEgg.setImageResource(R.drawable.ic_blue_pearl);
                    mIvHareLeft.setVisibility(View.INVISIBLE);
                    mIvHareRight.setVisibility(View.INVISIBLE);
                    mp = MediaPlayer.create(getContext(), R.raw.catlar_3);
                    mp.start();
                    // Raised to 3 here, so later taps fall through every branch and the prize
                    // request starts only once.
                    eggState++;

                    // With coarse location granted, the request goes out at once. Otherwise
                    // AwareNearOpportunitiesActivity is opened, and its result comes back under
                    // request code REQUEST_CODE_ACCESS_FINE_LOCATION.
                    if (ContextCompat.checkSelfPermission(getContext(),
                            android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        getLastKnownLocationAndRequest();
                    } else {
                        AwareNearOpportunitiesActivity.Companion.startActivityForResult(AdditionalRewardActivity.this, Constants.REQUEST_CODE_ACCESS_FINE_LOCATION);
                    }
                }
            }
        });


    }

    private void getPrizeRequest(Location location) {
        // The progress indicator is closed in both onNext and onError; onCompleted does nothing.
        showProgress();

        // The request carries the app token and the latitude and longitude of the given location,
        // which may be the fixed fallback.
        Observable<HappyHourStatus> joinCampaignObservable = service.getAPI().joinCampaign(gncApplication.getToken(), location.getLatitude(), location.getLongitude());

        service.getPreparedObservable(joinCampaignObservable).subscribe(new Observer<HappyHourStatus>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissProgress();

                WriteReportsUtils writeReportsUtils = new WriteReportsUtils(AdditionalRewardActivity.this);
                // The failure is reported with the exception message; nothing else changes on
                // screen, so the revealed egg keeps its reward text as it was.
                writeReportsUtils.sendWriteReportFail(WriteReportsUtils.CATLAT_JOIN_CAMPAIGN_FAIL, null, e.getMessage());
            }

            @Override
            public void onNext(HappyHourStatus happyHourStatus) {

                WriteReportsUtils writeReportsUtils = new WriteReportsUtils(AdditionalRewardActivity.this);
                // A non-null additionalInfo is reported as a failure with that text, yet the prize
                // is still shown below; otherwise a success is reported.
                if (happyHourStatus.getAdditionalInfo() != null){
                    writeReportsUtils.sendWriteReportFail(WriteReportsUtils.CATLAT, null, happyHourStatus.getAdditionalInfo());
                }else{
                    writeReportsUtils.sendWriteReport(WriteReportsUtils.CATLAT, null, true);
                }

                AdditionalRewardActivity.this.happyHourStatus = happyHourStatus;
                setPrize();
                dismissProgress();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Once the permission screen reports the grant, the prize request goes out as it does
        // when the permission was already there.
        if (resultCode == RESULT_OK && requestCode == Constants.REQUEST_CODE_ACCESS_FINE_LOCATION) {
            getLastKnownLocationAndRequest();
        }
    }

    /**
     * Creates a new location manager on each call. On Huawei services a missing permission is
     * requested first, and the lookup below runs in either case.
     */
    private void getLastKnownLocationAndRequest() {
        locationService = new HuaweiGoogleLocationManager(this);
        if(CheckServiceAvaiable.Companion.getAvailableService(this) == DistributeType.HUAWEI_SERVICES) {
            if(!locationService.isLocationPermissionGranted()) {
                locationService.requestLocationPermission();
            }
        }
        locationService.getLastKnownLocation(location -> {
            if (location != null) {
                getPrizeRequest(location);
                // Updates are removed only after a real location; the fallback path leaves them as
                // they are.
                locationService.removeLocationUpdates();
            } else {
                // No known location: fall back to a fixed default position
                Location locationNull = new Location("gps");
                locationNull.setLatitude(40.946472);
                locationNull.setLongitude(29.108921);
                getPrizeRequest(locationNull);

                WriteReportsUtils writeReportsUtils = new WriteReportsUtils(AdditionalRewardActivity.this);
                // Records that the fallback coordinates were used, so these requests can be told
                // apart from ones with a real location.
                writeReportsUtils.sendWriteReport(WriteReportsUtils.CATLAT_LOCATION_DEFAULT, null, true);
            }
        });
    }

    /**
     * Plays the celebration sound and shows the campaign text from happyHourStatus, which onNext
     * in getPrizeRequest sets just before calling this.
     */
    public void setPrize() {
        mpOley = MediaPlayer.create(getContext(), R.raw.oley);
        mpOley.start();

        String reward_text_sm = happyHourStatus.getCampaignText();
        setRewardTexts(reward_text_sm);

    }

    private void setRewardTexts(String reward_text) {
        mTvEggRewardText.setText(reward_text);
        // The first view gets the text as is, and the second gets it on one line with each newline
        // turned into a space; e.g. A and B on two lines become "A B". An empty text leaves the
        // second view unchanged.
        if(reward_text.length() > 0) {
            String txt = reward_text.replace("\n", " ");
            mTvRewardText.setText(txt);
        }
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_additional_reward;
    }

    @Override
    String viewName() {
        return "view.catlat - extra.ontime";
    }

    /**
     * Bound by the ViewBinder to iv_crackegg_back; it closes the screen at any egg step.
     */
    public void creckegg() {
        finish();
    }
}

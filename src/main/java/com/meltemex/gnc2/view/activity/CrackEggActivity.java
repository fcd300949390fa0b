/*
 * Runs the egg campaign screen. onCreate asks the server for the campaign status and, depending on
 * its value, adds a fragment to fl_animation_container. Status 1 shows the egg animation, whose
 * egg tap leads to onEggClicked. Status 2 shows the early-bird fragment. Statuses 3 and 4 show the
 * choose-egg fragment, whose prize tap leads to getPrizeClicked and a joinCampaign request with a
 * location. The callbacks share mCurrentFragment and cast it to the type they expect, and status
 * carries a case-3 response across the location screen to onActivityResult.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.huaweilocationkit.manager.HuaweiGoogleLocationManager;
import com.meltemex.gnc2.huaweilocationkit.utils.CheckServiceAvaiable;
import com.meltemex.gnc2.huaweilocationkit.utils.DistributeType;
import com.meltemex.gnc2.model.Constants;
import com.meltemex.gnc2.model.appmodel.response.HappyHourStatus;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.fragment.ChooseEggAnimFragment;
import com.meltemex.gnc2.view.fragment.CrackEggAnimFragment;
import com.meltemex.gnc2.view.fragment.EarlyBirdFragment;

import rx.Observable;
import rx.Observer;

/**
 * Implements the listener interfaces of CrackEggAnimFragment and ChooseEggAnimFragment; through
 * them onEggClicked and getPrizeClicked are reached.
 */
public class CrackEggActivity extends BaseActivity implements CrackEggAnimFragment.EggClickListener, ChooseEggAnimFragment.getPrizeListener {
    public static Intent newIntent(Context context) {
        return new Intent(context, CrackEggActivity.class);
    }

    /**
     * Fragment most recently added or replaced in fl_animation_container. It stays null for
     * unknown statuses and in case 3 until a fragment is added, and the egg and prize callbacks
     * then skip their fragment update.
     */
    private Fragment mCurrentFragment;

    GoogleApiClient googleApiClient;

    /**
     * Both are set in onCreate, and every request below takes the user token from gncApplication.
     */
    private NetworkService service;
    private GncApplication gncApplication;
    HuaweiGoogleLocationManager locationService;

    /**
     * Set only in case 3 when coarse location permission is missing, so onActivityResult can build
     * the choose fragment later. It stays null when the location screen was opened from
     * getPrizeClicked.
     */
    HappyHourStatus status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        gncApplication = (GncApplication) getApplication();
        service = gncApplication.getNetworkService();

        WriteReportsUtils writeReportsUtils = new WriteReportsUtils(this);
        writeReportsUtils.sendWriteReport(WriteReportsUtils.VIEW_CATLAT, null, true);

        // Status request with the user token and the fixed argument "2", which onEggClicked also
        // passes to pickDays.
        Observable<HappyHourStatus> getStatusObservable = service.getAPI().happyHourStatus(gncApplication.getToken(), "2");
        service.getPreparedObservable(getStatusObservable).subscribe(new Observer<HappyHourStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The error message is reported first. The dialog that follows has one button, and
                // tapping it finishes the activity.
                new WriteReportsUtils(CrackEggActivity.this).sendWriteReportFail(WriteReportsUtils.CATLAT_HAPPY_HOUR_STATUS_FAIL, null, e.getMessage());
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                };
                // Any exception while showing the dialog is ignored, which leaves the screen open
                // with an empty container.
                try {
                    UtilsDialog.showPopupInformationNoDismis("Uyarı", "Şu an işleminiz gerçekleştirilemiyor, lütfen daha sonra tekrar deneyin.", "Tamam", listener, getContext());
                } catch (Exception ignore){}
            }

            @Override
            public void onNext(HappyHourStatus happyHourStatus) {
                // Statuses other than 1 to 4 match no case, so no fragment is added.
                switch (happyHourStatus.getStatus()) {
                    case 1:
                        FragmentTransaction fragmentTransactionCase1 = getSupportFragmentManager().beginTransaction();
                        mCurrentFragment = new CrackEggAnimFragment();
                        fragmentTransactionCase1.add(R.id.fl_animation_container, mCurrentFragment);
                        // commitAllowingStateLoss lets the add go through even if the response
                        // arrives after the activity state was saved, but such a change is not
                        // kept in that saved state.
                        fragmentTransactionCase1.commitAllowingStateLoss();
                        break;

                    case 4:
                        usedToSeeCampaign(happyHourStatus);
                        break;

                    case 3:
                        // With both GPS and network location off, locationChecker has already
                        // shown a dialog that finishes the activity, so nothing is added.
                        if (!locationChecker()) {
                            return;
                        }
                        // Only coarse permission is checked. If it is granted, the choose fragment
                        // opens at once, and getPrizeClicked checks the same permission again
                        // before a location is read.
                        if (ContextCompat.checkSelfPermission(CrackEggActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            sendAnalyticsClickEvent("view.catlat");
                            FragmentTransaction fragmentTransactionCase3 = getSupportFragmentManager().beginTransaction();
                            mCurrentFragment = ChooseEggAnimFragment.getInstance(happyHourStatus.getPrimaryDay(), happyHourStatus.getSecondaryDay(), happyHourStatus.getCampaignText(), happyHourStatus.getStatus());
                            fragmentTransactionCase3.add(R.id.fl_animation_container, mCurrentFragment);
                            fragmentTransactionCase3.commitAllowingStateLoss();
                        } else {
                            sendAnalyticsClickEvent("view.catlat - location.off");
                            // Stored so onActivityResult can show this same response once the
                            // location screen returns RESULT_OK.
                            status = happyHourStatus;
                            // The request code must match the check in onActivityResult.
                            AwareNearOpportunitiesActivity.Companion.startActivityForResult(CrackEggActivity.this, Constants.REQUEST_CODE_ACCESS_FINE_LOCATION);
                        }
                        break;

                    case 2:
                        FragmentTransaction fragmentTransactionCase2 = getSupportFragmentManager().beginTransaction();
                        // Status 2 passes the remaining time and additional info to the early-bird
                        // fragment, and no location is needed.
                        mCurrentFragment = EarlyBirdFragment.getInstance(happyHourStatus.getPrimaryDay(), happyHourStatus.getSecondaryDay(), happyHourStatus.getRemainingTime(), happyHourStatus.getAdditionalInfo());
                        fragmentTransactionCase2.add(R.id.fl_animation_container, mCurrentFragment);
                        fragmentTransactionCase2.commitAllowingStateLoss();
                        break;
                }
            }
        });
    }

    /**
     * Adds a ChooseEggAnimFragment on top of whatever the container holds and makes it
     * mCurrentFragment, so getPrizeRequest can set the prize on it.
     */
    public void usedToSeeCampaign(HappyHourStatus happyHourStatus) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mCurrentFragment = ChooseEggAnimFragment.getInstance(happyHourStatus.getPrimaryDay(), happyHourStatus.getSecondaryDay(), happyHourStatus.getCampaignText(), happyHourStatus.getStatus());
        transaction.add(R.id.fl_animation_container, mCurrentFragment);
        transaction.commitAllowingStateLoss();
    }

    /** As usedToSeeCampaign, in place of the fragment shown now. */
    public void usedToSeeCampaignReplace(HappyHourStatus happyHourStatus) {
        // commit() throws IllegalStateException once the activity state has been saved, so this
        // must run while the activity is active.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mCurrentFragment = ChooseEggAnimFragment.getInstance(happyHourStatus.getPrimaryDay(), happyHourStatus.getSecondaryDay(), happyHourStatus.getCampaignText(), happyHourStatus.getStatus());
        transaction.replace(R.id.fl_animation_container, mCurrentFragment);
        transaction.commit();
    }

    public void onBackClicked() {
        finish();
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_crack_egg;
    }

    @Override
    String viewName() {
        return null;
    }


    /**
     * Asks the server to pick days with the token and "2", then hands the two days to the current
     * fragment. Errors are only reported.
     */
    @Override
    public void onEggClicked() {
        Observable<HappyHourStatus> pickDaysObservable = service.getAPI().pickDays(gncApplication.getToken(), "2");
        service.getPreparedObservable(pickDaysObservable).subscribe(new Observer<HappyHourStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                WriteReportsUtils writeReportsUtils = new WriteReportsUtils(CrackEggActivity.this);
                writeReportsUtils.sendWriteReportFail(WriteReportsUtils.CATLAT_PICK_DAYS_FAIL, null, e.getMessage());
            }

            @Override
            public void onNext(HappyHourStatus happyHourStatus) {

                WriteReportsUtils writeReportsUtils = new WriteReportsUtils(CrackEggActivity.this);
                // A non-null additionalInfo is reported as a pick-days failure carrying that text,
                // yet the days below are still passed on.
                if (happyHourStatus.getAdditionalInfo() != null) {
                    writeReportsUtils.sendWriteReportFail(WriteReportsUtils.CATLAT_PICK_DAYS, null, happyHourStatus.getAdditionalInfo());
                } else {
                    writeReportsUtils.sendWriteReport(WriteReportsUtils.CATLAT_PICK_DAYS, null, true);
                }

                // The cast expects mCurrentFragment to be the CrackEggAnimFragment added for
                // status 1.
                if (mCurrentFragment != null) {
                    ((CrackEggAnimFragment) mCurrentFragment).setEggDays(happyHourStatus.getPrimaryDay(), happyHourStatus.getSecondaryDay());
                }
            }
        });

    }

    @Override
    public void getPrizeClicked() {
        // Without coarse location permission, the location screen opens with
        // REQUEST_CODE_ACCESS_FINE_LOCATION. On return, the choose fragment is rebuilt only if status
        // was stored in case 3; otherwise the activity finishes.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLastKnownLocationAndRequest();
        } else {
            AwareNearOpportunitiesActivity.Companion.startActivityForResult(this, Constants.REQUEST_CODE_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Only on Huawei services does the manager check and request location permission itself;
     * otherwise the check in getPrizeClicked is the only one. Both branches of the location
     * callback send the prize request.
     */
    private void getLastKnownLocationAndRequest() {
        locationService = new HuaweiGoogleLocationManager(this);
        if(CheckServiceAvaiable.Companion.getAvailableService(this) == DistributeType.HUAWEI_SERVICES){
            if(!locationService.isLocationPermissionGranted()){
                locationService.requestLocationPermission();
            }
        }

        locationService.getLastKnownLocation(location -> {
            // With a fix, its coordinates go to joinCampaign and location updates are removed.
            if (location != null) {
                getPrizeRequest(location);
                locationService.removeLocationUpdates();
            } else {
                // Without a fix, a fixed fallback location is sent instead so a prize can still be
                // requested, and the use of the fallback is reported separately.
                Location customLocation = new Location("gps");
                customLocation.setLatitude(40.946472);
                customLocation.setLongitude(29.108921);
                getPrizeRequest(customLocation);
                WriteReportsUtils writeReportsUtils = new WriteReportsUtils(CrackEggActivity.this);
                writeReportsUtils.sendWriteReport(WriteReportsUtils.CATLAT_LOCATION_DEFAULT, null, true);
            }});
    }

    /**
     * Shows progress, then sends the token and the location's latitude and longitude to
     * joinCampaign. Each outcome below dismisses the progress.
     */
    private void getPrizeRequest(Location location) {
        showProgress();
        Observable<HappyHourStatus> joinCampaignObservable = service.getAPI().joinCampaign(gncApplication.getToken(), location.getLatitude(), location.getLongitude());
        service.getPreparedObservable(joinCampaignObservable).subscribe(new Observer<HappyHourStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissProgress();
                WriteReportsUtils writeReportsUtils = new WriteReportsUtils(CrackEggActivity.this);
                writeReportsUtils.sendWriteReportFail(WriteReportsUtils.CATLAT_JOIN_CAMPAIGN_FAIL, null, e.getMessage());
            }

            @Override
            public void onNext(HappyHourStatus happyHourStatus) {
                // With no current fragment the reply is dropped, apart from the final
                // dismissProgress.
                if (mCurrentFragment != null) {
                    // A non-null additionalInfo stops the flow: the text is shown in a dialog
                    // whose button finishes the activity, it is reported as a campaign failure,
                    // and no prize is set.
                    if (happyHourStatus.getAdditionalInfo() != null) {
                        dismissProgress();

                        UtilsDialog.showPopupInformationNoDismis("Uyarı", happyHourStatus.getAdditionalInfo(), "Tamam", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }, getContext());
                        WriteReportsUtils writeReportsUtils = new WriteReportsUtils(CrackEggActivity.this);
                        writeReportsUtils.sendWriteReportFail(WriteReportsUtils.CATLAT, null, happyHourStatus.getAdditionalInfo());
                        return;
                    }
                    WriteReportsUtils writeReportsUtils = new WriteReportsUtils(CrackEggActivity.this);
                    writeReportsUtils.sendWriteReport(WriteReportsUtils.CATLAT, null, true);
                    // The cast expects a ChooseEggAnimFragment, as added for statuses 3 and 4 or
                    // in onActivityResult. The campaign text and status become the prize.
                    dismissProgress();
                    ((ChooseEggAnimFragment) mCurrentFragment).setPrize(happyHourStatus.getCampaignText(), happyHourStatus.getStatus());
                }
                // Needed for the null-fragment case. After a prize is set, this dismisses the
                // progress a second time.
                dismissProgress();
            }
        });
    }

    /**
     * Every result but one finishes the activity. For example, RESULT_CANCELED from the location
     * screen, any other request code, or RESULT_OK without a stored status all end in finish().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && requestCode == Constants.REQUEST_CODE_ACCESS_FINE_LOCATION){
            if (status != null){
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                mCurrentFragment = ChooseEggAnimFragment.getInstance(status.getPrimaryDay(), status.getSecondaryDay(), status.getCampaignText(), status.getStatus());
                transaction.add(R.id.fl_animation_container, mCurrentFragment);
                transaction.commit();
            }else {
                finish();
            }
        }else {
            finish();
        }

    }

    /**
     * Returns true when either the GPS or the network provider is enabled; a provider whose check
     * throws counts as disabled. With both off, it shows a dialog whose button finishes the
     * activity and returns false, so case 3 returns without adding a fragment.
     */
    private boolean locationChecker() {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        if (!gps_enabled && !network_enabled) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            };

            UtilsDialog.showPopupInformationNoDismis("", "Çatlatıp İnterneti Kapmak İçin Cihazının Ayarlar Menüsünden Konum Bulma Özelliğini Etkinleştirmelisin", "Tamam", listener, this);
            return false;
        } else {
            return true;
        }
    }

}

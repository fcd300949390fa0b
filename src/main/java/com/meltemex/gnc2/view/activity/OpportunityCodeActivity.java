/*
 * Shows a campaign code for a Reward that arrives in the Intent. onCreate binds the views and
 * reads the reward. It shows the link row only for a non-blank pass URL and sends a
 * GetCampaignCodeEvent through Obsalio. It then requests the code through NetworkService while a
 * progress indicator is shown. A successful response shows the code and makes its holder copy it
 * to the clipboard. A failure shows a popup and writes a failure report. share captures mRlSsView
 * as a bitmap, asking for storage permission on Android M and later and calling itself again once
 * that permission is granted.
 */
package com.meltemex.gnc2.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.obsalio.Obsalio;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.events.netmeraevents.GetCampaignCodeEvent;
import com.meltemex.gnc2.model.appmodel.Reward;
import com.meltemex.gnc2.model.appmodel.response.CodeGenerationResult;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.customs.TTextView;

import rx.Observer;

public class OpportunityCodeActivity extends BaseActivity {

    /**
     * newIntentWithReward stores the reward under this key, and onCreate reads the same literal
     * "reward".
     */
    public static final String REWARD = "reward";
    public static final String TITLE = "title";
    public static final String URL_POSTFIX = "urlPostfix";

    ImageView ivBgImage;

    ImageView mImageView;

    ImageButton mIvShare;

    RelativeLayout mRlSsView;

    TTextView tvCode;

    RelativeLayout rlCodeHolder;

    TextView tvPennaLink;

    ImageButton ibBackButton;

    RelativeLayout toolbar;


    LinearLayout llPennaLink;

    TTextView tvOpportunityTitle;

    TTextView tvOpportunityDescription;

    RelativeLayout activityOpportunityCode;

    /**
     * Set in onCreate and read again by onPennaClicked.
     */
    Reward reward;
    /**
     * Request code that links the permission request in share to its result in
     * onRequestPermissionsResult.
     */
    private static final int SHARE_IMAGE = 1001;

    public OpportunityCodeActivity() {
    }


    @Override
    String viewName() {
        // No screen name is given for this activity.
        return null;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_opportunity_code;
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Expects the extras bundle to contain the reward under "reward".
        reward = (Reward) getIntent().getExtras().getSerializable("reward");

        // Enabled here so getDrawingCache in share has a cached image to copy.
        mRlSsView.setDrawingCacheEnabled(true);
        // The link row is shown only when the pass URL is non-blank after trimming, so a URL of "
        // " hides it.
        if (reward != null && reward.getPennaPassUrl() != null && reward.getPennaPassUrl().trim().length() > 0) {
            llPennaLink.setVisibility(View.VISIBLE);
            tvPennaLink.setText(reward.getPennaPassButton());
        } else {
            llPennaLink.setVisibility(View.GONE);
        }

        // Held in a final local so the anonymous observer can include it in its reports.
        final String urlPostfix = reward.getUrlPostfix();
        final String title = reward.getTitle();
        tvOpportunityTitle.setText(title);
        // Each of onError and onNext dismisses this progress indicator, while onCompleted does
        // nothing.
        showProgress();
        GetCampaignCodeEvent data = new GetCampaignCodeEvent();
        data.setUrlpostfix(urlPostfix);
        Obsalio.sendEvent(data);
        NetworkService network = gncApplication.getNetworkService();
        // The request sends the token, the URL postfix and the reward's rich-video flag.
        network.getPreparedObservable(network.getAPI().getCode(gncApplication.getToken(), urlPostfix, reward.isRichVideo()), CodeGenerationResult.class
                , false, false).subscribe(new Observer<CodeGenerationResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The exception message is used both as the popup text and as the failure report
                // detail.
                dismissProgress();
                UtilsDialog.showPopupInformation("Bilgi", e.getMessage(), "Tamam",
                        null, getContext());
                WriteReportsUtils writeReportsUtils = new WriteReportsUtils(getContext());
                writeReportsUtils.sendWriteReportFail(WriteReportsUtils.GET_PRIVILEGE_CODE,
                        urlPostfix, e.getMessage());
            }

            @Override
            public void onNext(CodeGenerationResult data) {
                dismissProgress();
                // On success the response message is the code itself, and it is displayed and
                // copied from here.
                if (data.isSuccess()) {
                    WriteReportsUtils writeReportsUtils = new WriteReportsUtils(getContext());
                    writeReportsUtils.sendWriteReport(WriteReportsUtils.GET_PRIVILEGE_CODE,
                            urlPostfix, true);
                    final String message = data.getMessage();

                    tvCode.setText(message);

                    // Installed only after a successful response, so tapping the holder earlier
                    // does nothing.
                    rlCodeHolder.setOnClickListener(v -> {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", message);
                        clipboard.setPrimaryClip(clip);
                        UtilsDialog.showPopupInformation("Bilgi", getCmsString("penna.copy.code.popup", null), "Tamam",
                                null, OpportunityCodeActivity.this);
                    });
                } else {
                    // getContext returns this activity, so the cast to Activity holds.
                    UtilsDialog.showPopupInformationNoDismisAndFinish("Bilgi", data.getMessage(), "Tamam", null
                            , (Activity) getContext());
                    WriteReportsUtils writeReportsUtils = new WriteReportsUtils(getContext());
                    // A null message is reported as an empty string.
                    writeReportsUtils.sendWriteReportFail(WriteReportsUtils.GET_PRIVILEGE_CODE,
                            urlPostfix,data.getMessage()!=null?data.getMessage():"");
                }
            }
        });
    }

    public void onBackIconClick() {
        onBackPressed();
    }


    public void share() {
        // Copies the current drawing cache before the permission check. After a grant, share runs
        // again and takes a fresh copy.
        Bitmap bitmap = Bitmap.createBitmap(mRlSsView.getDrawingCache());
        // The runtime storage permission is checked only on Android M and later, and earlier
        // versions share at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SHARE_IMAGE);
        } else {
            Utils.share(bitmap, getContext());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One permission is requested, so only the first result is checked. A denial or an empty
        // result array does nothing.
        if (requestCode == SHARE_IMAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            share();
        }
    }

    public void onPennaClicked() {
        // Same non-blank URL rule as onCreate uses when it shows the row.
        if (reward != null && reward.getPennaPassUrl() != null && reward.getPennaPassUrl().trim().length() > 0) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(reward.getPennaPassUrl()));
            startActivity(i);
        }
    }

    /**
     * Only builds the Intent, leaving it to the caller to start it.
     */
    public static Intent newIntentWithReward(Context context, Reward reward) {
        Intent intent = new Intent(context, OpportunityCodeActivity.class);
        intent.putExtra(REWARD, reward);
        return intent;
    }


}

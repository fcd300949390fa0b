/*
 * Shows the account dashboard for the current user and links out to web pages. onCreate fills the
 * header from the user's name, formatted number, photo and line type, shows a progress dialog and
 * requests the dashboard page. The callback picks the postpaid or prepaid layout and shows each
 * list section only when it has items. The five link views open fixed pages through
 * startWebActivity, the tariff page depending on the postpaid flag. The user field, assigned in
 * onCreate, is shared by the header code, the callback and the click handler.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.models.DashboardPage;
import com.meltemex.gnc2.views.BillsView;
import com.meltemex.gnc2.views.DashboardTariffView;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.LastUsagesView;
import com.meltemex.gnc2.views.RecomendationsView;
import com.meltemex.gnc2.views.RemainingAllowencesView;
import com.squareup.picasso.Picasso;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DashboardMenuActivity extends BaseMenuActivity {

    @InjectView(R.id.menuIv)
    ImageView mMenuIv;

    @InjectView(R.id.gencaverIv)
    ImageView mGencaverIv;

    @InjectView(R.id.remainingAllowencesView)
    RemainingAllowencesView mRemainingAllowencesView;

    @InjectView(R.id.billsView)
    BillsView mBillsView;

    @InjectView(R.id.rootLayout)
    LinearLayout mRootLayout;

    @InjectView(R.id.dashboardProfileIv)
    ImageView mProfileIv;

    @InjectView(R.id.msisdnTv)
    FontTextView mMsisdnTv;

    @InjectView(R.id.typeTv)
    FontTextView mTypeTv;

    @InjectView(R.id.frameIv)
    ImageView mFrameIv;

    @InjectView(R.id.nameTv)
    FontTextView mNameTv;

    @InjectView(R.id.dashboardTariffView)
    DashboardTariffView mDashboardTariffView;

    @InjectView(R.id.lastUsagesView)
    LastUsagesView mLastUsagesView;

    @InjectView(R.id.billsTv)
    FontTextView mBillsTv;

    @InjectView(R.id.servicesTv)
    FontTextView mServicesTv;

    @InjectView(R.id.tariffsTv)
    FontTextView mTariffs;

    @InjectView(R.id.campaignTv)
    FontTextView mCampaignTv;

    @InjectView(R.id.allProductsTv)
    FontTextView mAllProductsTv;

    @InjectView(R.id.otherLinksLl)
    LinearLayout mOtherLinksLl;

    @InjectView(R.id.headerTv)
    FontTextView mHeaderTv;

    @InjectView(R.id.showBillAnalysisTv)
    FontTextView mShowBillAnalysisTv;

    @InjectView(R.id.showBillAnalisisLl)
    FrameLayout mShowBillAnalisisLl;

    @InjectView(R.id.recomendationsView)
    RecomendationsView recomendationsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any other use here; the callback and otherLinksClick read this same
        // field later.
        user = gnc2.getCurrentUser();

        // A null last name becomes empty, so a first name X with no last name shows as "X " with a
        // trailing space.
        mNameTv.setText(user.getFirstName() + " " + (user.getLastName() == null ? "" : user.getLastName()));
        // Dashes from the formatted number are turned into spaces, so "555-123-4567" becomes "555
        // 123 4567".
        String msisdn = PhoneNumberUtils.formatNumber(user.getMsisdn()).replace("-", " ");
        mMsisdnTv.setText(msisdn);

        // Without an image URL the profile view keeps whatever the layout gives it.
        if (user.getImage() != null) {
            Picasso.with(getContext()).load(user.getImage()).into(mProfileIv);
        }

        // The line type label is chosen only by the postpaid flag: true gives the first string,
        // false the second.
        mTypeTv.setText(user.getIsPostpaid() ? "Faturalı" : "Hazırkart");

        ((BaseActivity) getContext()).showProgressDialog();

        gncApiRequest.dashboardPage(2, new Callback<DashboardPage>() {
            @Override
            public void success(final DashboardPage dashboardPage, Response response) {

                // The dialog is dismissed before the finishing check, so it closes even when the
                // screen is going away; the return after that avoids touching the views of a
                // closing activity.
                dismissProgressDialog();

                if (isFinishing()) {
                    return;
                }

                // Postpaid users get the bill analysis block instead of the tariff and last usage
                // views; prepaid users get the reverse, with both views bound from this response.
                if (user.getIsPostpaid()) {
                    mDashboardTariffView.setVisibility(View.GONE);
                    mLastUsagesView.setVisibility(View.GONE);

                    mShowBillAnalisisLl.setVisibility(View.VISIBLE);
                    mShowBillAnalysisTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the bill analysis page in the app's web screen with a fixed
                            // title.
                            startWebActivity("https://m.operator.example/hesabim/faturalar/fatura-analiz?nativeapp=true",
                                    "Fatura analizim");
                        }
                    });

                } else {
                    mShowBillAnalisisLl.setVisibility(View.GONE);
                    mDashboardTariffView.setVisibility(View.VISIBLE);
                    mDashboardTariffView.bind();

                    mLastUsagesView.setVisibility(View.VISIBLE);
                    mLastUsagesView.bind(dashboardPage.getLastUsage());
                }

                // Shown only with at least one bill: a null or empty list hides the view.
                if (dashboardPage.getBills() != null && !dashboardPage.getBills().isEmpty()) {
                    mBillsView.setVisibility(View.VISIBLE);
                    mBillsView.bind(dashboardPage.getBills());
                } else
                    mBillsView.setVisibility(View.GONE);

                if (dashboardPage.getRemainingAllowances() != null && !dashboardPage.getRemainingAllowances().isEmpty()) {
                    mRemainingAllowencesView.setVisibility(View.VISIBLE);
                    // The second argument is passed as null; allowance infos come from the same
                    // response.
                    mRemainingAllowencesView.bind(dashboardPage.getRemainingAllowances(), null
                            , dashboardPage.getRemainingAllowanceInfos());
                } else
                    mRemainingAllowencesView.setVisibility(View.GONE);

                // Only made visible for postpaid users; otherwise the bills link keeps its layout
                // visibility.
                if (user.getIsPostpaid()) {
                    mBillsTv.setVisibility(View.VISIBLE);
                }

                // This section is only ever made visible here, never hidden, so missing
                // recommendations leave it as the layout set it.
                if (dashboardPage.getRecommendedObjects() != null && !dashboardPage.getRecommendedObjects().isEmpty()) {
                    recomendationsView.setVisibility(View.VISIBLE);
                    recomendationsView.bind(dashboardPage.getRecommendedObjects(), dashboardPage.getRecommendedObjectsHeader());
                }


                // The link row appears only after a successful load; after a failure it keeps its
                // layout visibility.
                mOtherLinksLl.setVisibility(View.VISIBLE);
            }

            // Same order as success: dismiss the dialog, skip if finishing, then show a generic
            // error toast; no section is changed.
            @Override
            public void failure(RetrofitError error) {
                dismissProgressDialog();

                if (isFinishing()) {
                    return;
                }

                Toast.makeText(getContext(), "Bir hata oluştu", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns the activity itself, which is why the cast to BaseActivity in onCreate succeeds.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Layout that must hold every id bound by the injector.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_dashboard;
    }

    /**
     * Fixed name this screen reports through getActivityName.
     */
    @Override
    String getActivityName() {
        return "dashboard";
    }

    /**
     * Invoked through the listeners the injector installs; each of the five ids maps to one fixed
     * URL and page title, and any other id falls to default and does nothing.
     */
    @OnClick({R.id.billsTv, R.id.servicesTv, R.id.tariffsTv, R.id.campaignTv, R.id.allProductsTv})
    void otherLinksClick(View v) {

        switch (v.getId()) {

            case R.id.billsTv:
                startWebActivity("https://m.operator.example/hesabim/faturalar?nativeapp=true", "Faturaların");
                break;

            case R.id.servicesTv:
                startWebActivity("https://m.operator.example/hesabim/servislerim?nativeapp=true", "Servislerin");
                break;

            case R.id.tariffsTv:
                String url;

                // The tariff page is chosen at click time from the user's postpaid flag, so it
                // relies on onCreate having set user.
                if (user.getIsPostpaid()) {
                    url = "https://portal.operator.example/sayfa/packagePostpaid?nativeapp=true";
                } else {
                    url = "https://portal.operator.example/sayfa/packagePrepaid?nativeapp=true";
                }

                startWebActivity(url, "Paket ve tarifelerin");
                break;

            case R.id.campaignTv:
                startWebActivity("https://m.operator.example/kampanyalar?nativeapp=true", "Kampanyalar");
                break;

            case R.id.allProductsTv:
                startWebActivity("https://m.operator.example/urunler-ve-hizmetler?nativeapp=true", "Tüm ürün ve hizmetler");
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the detail screen for one reward. The screen starts from either a Reward passed in the
 * intent or only a URL postfix, asks a RewardDetailPresenterLayer for the detail, and fills the
 * views in the RewardDetailView callbacks, mainly showRxResults. Views are bound with ButterKnife
 * in onCreate, before the presenter exists and before any label is set. The reward field is shared
 * state: showRxResults replaces it, and the button and bookmark handlers read it to pick a
 * destination from the reward's button type and the user's type. Campaign terms HTML is shown in
 * an embedded WebView with its own link handling, a collapse toggle and back navigation.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obsalio.events.ObsalioEventShare;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.Reward;
import com.meltemex.gnc2.model.appmodel.response.DispatchSmsResponse;
import com.meltemex.gnc2.model.appmodel.response.TeasyResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.RewardDetailPresenterInteractor;
import com.meltemex.gnc2.presenter.layer.RewardDetailPresenterLayer;
import com.meltemex.gnc2.utils.DeeplinkUtils;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.customs.PagerContainer;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.customview.CustomMapView;
import com.meltemex.gnc2.view.viewinterface.RewardDetailView;

import me.relex.circleindicator.CircleIndicator;

import rx.Observer;
import rx.Subscription;

public class OpportunityDetailActivity extends BaseActivity implements RewardDetailView {

    /**
     * The two factory methods each set one of these extra keys. onCreate reads both and uses the
     * Reward when it is present.
     */
    public static final String URL_POSTFIX = "urlPostfix";
    public static final String REWARD = "reward";
    /**
     * Request code that onRequestPermissionsResult matches before running shareImage.
     */
    private static final int SHARE_IMAGE = 1001;

    TTextView mTvHeader;

    ImageButton ibBackButton;

    RelativeLayout toolbar;

    ImageView ivBgImage;

    ImageView ivBookmarkDetail;

    TextView tvDaysLeft;

    RelativeLayout rlView;

    TTextView tvTitle;

    TTextView tvGetPassword;

    RelativeLayout rlPassword;

    TextView tvOpportunityDescription;

    CustomMapView mapView;

    TTextView tvHowCanUsesTitle;

    RelativeLayout mapHeaderLayout;

    ViewPager carouselViewPager;

    PagerContainer pagerContainer;

    TTextView tvCampaingDetailsTitle;

    ImageView ivIconPlus;

    WebView webView;

    LinearLayout llCampaignPrincipals;

    /**
     * Whether the terms WebView is expanded. onIconPlusClick flips it, and showRxResults sets it
     * back to true whenever new data arrives.
     */
    private boolean webViewIsVisible = true;

    TTextView tvForMeTitle;

    ViewPager viewPager;

    LinearLayout llRelatedCards;

    CircleIndicator indicator;

    NestedScrollView scrollView;

    RelativeLayout activityOpportunityDetail;

    RelativeLayout rlLocations;

    LinearLayout llLocations;

    /**
     * Created in onCreate with this activity as its view, and used for the detail fetch and for
     * bookmark changes.
     */
    RewardDetailPresenterInteractor interactor;
    NetworkService networkService;
    /**
     * When the screen is opened by postfix, this stays null until showRxResults assigns it, and
     * the click handlers and bookmarkStatus dereference it, so they depend on a result having
     * arrived.
     */
    Reward reward;

    String rewardURL, urlPostfix;

    Subscription subscribe;
    /**
     * Kept so that onActivityResult can later hand the creation bundle to mapView.onCreate.
     */
    Bundle savedInstance;

    /**
     * Starts the screen right away with a full Reward, so onCreate can skip the fetch by postfix;
     * newIntent instead returns an intent carrying only the postfix, for the caller to start.
     */
    public static void newIntentActivity(Context context, Reward reward) {
        Intent intent = new Intent(context, OpportunityDetailActivity.class);
        intent.putExtra(REWARD, reward);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context, String urlPostfix) {
        Intent intent = new Intent(context, OpportunityDetailActivity.class);
        intent.putExtra(URL_POSTFIX, urlPostfix);
        return intent;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_opportunity_detail;
    }

    @Override
    Context getContext() {
        return this;
    }

    /**
     * Bundle.getString returns null for a missing key, so when the screen was opened with a Reward
     * this name is null.
     */
    @Override
    String viewName() {
        return urlPostfix;
    }

    /**
     * The order matters: views are bound before the presenter is created and before labels are
     * set, because both steps below use bound fields. getExtras() is read without a check, so the
     * intent must carry at least one of the two extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstance = savedInstanceState;
        ButterKnife.bind(this);
        interactor = new RewardDetailPresenterLayer(this);
        reward = (Reward) getIntent().getExtras().getSerializable(REWARD);
        String urlPostfix = getIntent().getExtras().getString(URL_POSTFIX);
        this.urlPostfix = urlPostfix;

        // A Reward from the intent takes priority; the detail is fetched by postfix only when no
        // Reward was passed.
        if (reward == null) {
            interactor.getRewardDetail(urlPostfix);
        } else {
            interactor.getRewardDetail(reward);
        }

        tvHowCanUsesTitle.setText(getCmsString("how.can.uses.title", null));
        tvCampaingDetailsTitle.setText(getCmsString("campaign.details.title", null));
        tvForMeTitle.setText(getCmsString("for.me.title", null));

        // Anonymous users cannot bookmark, so the icon is removed with GONE, which takes it out of
        // the layout rather than leaving an empty space.
        if (gncApplication.getUserType().equals(UserType.ANON)) {
            ivBookmarkDetail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1009: result of the settings check request, the map can be created now
        if (resultCode == Activity.RESULT_OK && requestCode == 1009) {
            mapView.onCreate(savedInstance);
        }
    }

    /**
     * Collapsing also pauses the WebView so its content stops running. Expanding resumes it,
     * switches the icon to minus and asks the scroll view to bring the WebView into view.
     */
    public void onIconPlusClick() {

        if (webViewIsVisible) {
            webView.setVisibility(View.GONE);
            webView.onPause();
            webViewIsVisible = false;
            ivIconPlus.setImageResource(R.drawable.icon_plus);
        } else {
            webView.setVisibility(View.VISIBLE);
            webViewIsVisible = true;
            webView.onResume();
            ivIconPlus.setImageResource(R.drawable.icon_minus);
            scrollView.requestChildFocus(webView, webView);
        }
    }

    /**
     * Goes through onBackPressed, so the back icon first steps back through WebView history, like
     * the hardware back key.
     */
    public void onBackIconClick() {
        onBackPressed();
    }

    /**
     * Logs a click event whose text is the title and the button label joined by " - ", for example
     * "Title - Label", then branches on the reward's button type. A type not listed in the switch
     * does nothing.
     */
    public void onGetPasswordButtonClick() {
        UserType userType = gncApplication.getUserType();
        gncApplication.isCoorporate();

        if (reward.getTitle() != null) {
            sendAnalyticsClickEvent(reward.getTitle() + " - "
                    + tvGetPassword.getText().toString());
        }

        switch (reward.getButtonType()) {
            // A postfix of "upload" opens the music competition screen for any user type. Any
            // other postfix leads to the games only for postpaid and prepaid users, and everyone
            // else gets the info or sorry screen below.
            case "deeplink":
                if (!reward.getUrlPostfix().equalsIgnoreCase("upload") &&
                        (userType == UserType.POSTPAID || userType == UserType.PREPAID)) {

                    // Corporate subscribers get the sorry screen, called with true, instead of a
                    // game.
                    if (gncApplication.isCoorporate()) {
                        startActivity(CatlatSorryActivity.newIntent(this, true));
                    } else {
                        String deepLink = reward.getDeepLink();
                        if (deepLink == null) {
                            return;
                        }
                        // The deep link is matched by case-insensitive substring, checked in this
                        // order. For example, a link containing "HAPPYHOUR" opens
                        // CrackEggActivity, and a link that matches none of the three opens
                        // nothing.
                        if (deepLink.toLowerCase().contains("happyHour".toLowerCase())) {
                            startActivity(CrackEggActivity.newIntent(this));
                        } else if (deepLink.toLowerCase().contains("patlat".toLowerCase())) {
                            GameStartActivity.start(this);
                        } else if (deepLink.toLowerCase().contains("biCevap".toLowerCase())) {
                            startActivity(new Intent(this, BiCevapActivity.class));
                        }
                    }

                } else if (reward.getUrlPostfix().equalsIgnoreCase("upload")) {
                    MusicCompetitionActivity.start(getContext(),
                            reward.getUploadDescriptionHtml(),
                            reward.getTitle());
                } else {
                    // Reached by a user who is not postpaid or prepaid and a postfix other than
                    // upload: NON_SYSABEX users get the info screen with "NO", and every other
                    // type gets the sorry screen with false.
                    if (userType == UserType.NON_SYSABEX) {
                        startActivity(CatlatInfoActivity.newIntent(this, "NO"));
                    } else {
                        startActivity(CatlatSorryActivity.newIntent(this, false));
                    }
                }
                break;

            // For postpaid and prepaid users, the SMS request is sent only from inside the
            // Runnable given to the opt-in popup, not directly when the button is tapped.
            case ("dispatchsms"):
                if (userType == UserType.POSTPAID || userType == UserType.PREPAID) {
                    UtilsDialog.showPopupGeneral("GNÇ",
                            getCmsString("dispatch.sms.optin.message", null),
                            getCmsString("dispatch.sms.optin.cancel.button", null),
                            getCmsString("dispatch.sms.optin.ok.button", null), new Runnable() {
                                @Override
                                public void run() {
                                    NetworkService networkService = gncApplication.getNetworkService();
                                    // Progress is shown before subscribing and dismissed in both
                                    // onError and onNext; onCompleted is empty, so those two
                                    // callbacks are what close it.
                                    showProgress();
                                    // Sends the reward's postfix together with the reward's
                                    // rich-video flag.
                                    networkService.getPreparedObservable(networkService.getAPI()
                                            .dispatchSms(gncApplication.getToken(),
                                                    reward.getUrlPostfix(),
                                                    reward.isRichVideo()),
                                            DispatchSmsResponse.class, false,
                                            false).subscribe(new Observer<DispatchSmsResponse>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // On error the generic failure popup is shown, and its
                                            // button finishes the activity. A failure report is
                                            // also written under BUY_PACKAGE with the error
                                            // message.
                                            dismissProgress();
                                            showRxFailure(e.getMessage());
                                            WriteReportsUtils writeReportsUtils = new WriteReportsUtils(getContext());
                                            writeReportsUtils.sendWriteReportFail(WriteReportsUtils.BUY_PACKAGE,
                                                    reward.getUrlPostfix(), e.getMessage());
                                        }

                                        @Override
                                        public void onNext(DispatchSmsResponse smsResponse) {
                                            // The report is written with true before the
                                            // response's own success flag is read. That flag then
                                            // chooses between the success screen and a popup
                                            // showing the server's message.
                                            dismissProgress();
                                            WriteReportsUtils writeReportsUtils = new WriteReportsUtils(getContext());
                                            writeReportsUtils.sendWriteReport(WriteReportsUtils.BUY_PACKAGE, reward.getUrlPostfix(), true);
                                            if (smsResponse.isSuccess())
                                                startActivity(new Intent(OpportunityDetailActivity.this,
                                                        DispatchSuccessActivity.class));
                                            else
                                                UtilsDialog.showPopupInformation("GNÇ", smsResponse.getMessage(),
                                                        getString(R.string.ok_button_text), null, OpportunityDetailActivity.this);
                                        }
                                    });
                                }
                            }, this);
                } else if (userType == UserType.NON_SYSABEX) {
                    // NON_SYSABEX users are sent to ComeInClickActivity. Any other type, such as
                    // anonymous, gets a popup whose Runnable calls SplashActivity.newIntent with
                    // true.
                    startActivity(ComeInClickActivity.newIntent(getContext()));
                } else {
                    UtilsDialog.showPopupGeneral("GNC", "Login Olman Lazım",
                            "Vazgeç", "Giriş", new Runnable() {
                                @Override
                                public void run() {
                                    SplashActivity.newIntent(OpportunityDetailActivity.this, true);
                                }
                            }, this);
                }
                break;
            // The deep link goes to the store redirect for every user type, without a null check
            // here.
            case ("app2app"):
                DeeplinkUtils.redirectStoreDeeplink(getContext(), reward.getDeepLink());
                break;

            // Postpaid, prepaid and NON_SYSABEX users are handled the same way. A deeplink goes
            // to WebViewActivity; otherwise the code screen is started with the reward.
            case "penna":
                if (userType == UserType.POSTPAID || userType == UserType.PREPAID) {
                    if (reward.getDeepLink() != null) {
                        String deepLink = reward.getDeepLink();
                        WebViewActivity.newIntent(getContext(), deepLink);
                    } else {
                        Intent intent = OpportunityCodeActivity.newIntentWithReward(getContext(), reward);
                        startActivity(intent);
                    }
                } else if (userType == UserType.NON_SYSABEX) {
                    if (reward.getDeepLink() != null) {
                        String deepLink = reward.getDeepLink();
                        WebViewActivity.newIntent(getContext(), deepLink);
                    } else {
                        Intent intent = OpportunityCodeActivity.newIntentWithReward(getContext(), reward);
                        startActivity(intent);
                    }
                } else {
                    UtilsDialog.showPopupGeneral("GNC", "Login Olman Lazım",
                            "Vazgeç", "Giriş", new Runnable() {
                                @Override
                                public void run() {
                                    SplashActivity.newIntent(OpportunityDetailActivity.this, true);
                                }
                            }, this);
                }

                break;
            case "webview":
                // A null deep link does nothing. A link whose scheme is "market" goes to the store
                // redirect, and any other link goes to WebViewActivity.newIntent.
                String deepLink = reward.getDeepLink();
                if (deepLink == null) {
                    break;
                }
                if ("market".equals(Uri.parse(deepLink).getScheme())) {
                    DeeplinkUtils.redirectStoreDeeplink(getContext(), deepLink);
                } else {
                    WebViewActivity.newIntent(getContext(), deepLink);
                }
                break;
        }
    }

    /**
     * Adds or removes the bookmark according to the reward's current flag. The flag itself changes
     * only in bookmarkStatus, not here.
     */
    public void onBookmarkClick() {
        if (reward.isBookmarked()) {
            interactor.removeBookmark(reward.getUrlPostfix());
        } else {
            interactor.addBookmark(reward.getUrlPostfix());
        }
    }

    /**
     * Loads the reward image as a Bitmap through Glide. When it is ready, it is shown in the
     * background image view, passed to Utils.share and recorded as a share event with the reward's
     * postfix. It is called only from onRequestPermissionsResult after the SHARE_IMAGE permission
     * is granted.
     */
    private void shareImage() {
        Glide
                .with(this)
                .asBitmap()
                .load(reward.getImageUrl())

                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        ivBgImage.setImageBitmap(resource);
                        Utils.share(resource, getContext());
                        new ObsalioEventShare(null, reward.getUrlPostfix());
                    }
                });
    }

    /**
     * Replaces the reward, so later button and bookmark taps use this copy. The action button is
     * shown unless the button type is "nobutton", compared without regard to case.
     */
    @Override
    public void showRxResults(Reward r) {
        reward = r;

        if (!r.getButtonType().equalsIgnoreCase("nobutton")) {
            rlPassword.setVisibility(View.VISIBLE);

            String buttonTitle = r.getButtonTitle();
            tvGetPassword.setText(buttonTitle);
        } else {
            rlPassword.setVisibility(View.GONE);
        }

        String left = r.getRemainingTime();
        boolean isMarked = r.isBookmarked();
        String image = r.getImageUrl();
        String timeColor = r.getRemainingTimeTextColor();

        // A null remaining time or colour leaves whatever text or colour the layout already had.
        if (left != null) {
            tvDaysLeft.setText(left);
        }

        if (timeColor != null) {
            // Color.parseColor accepts forms such as "#FF0000" and throws on text it cannot read;
            // the exception is caught, so an unreadable colour keeps the default colour.
            try {
                tvDaysLeft.setTextColor(Color.parseColor(timeColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Called after reward is assigned, because bookmarkStatus writes the flag back onto the
        // reward.
        bookmarkStatus(isMarked);
        // If the image fails to load, Glide shows the white colour resource instead.
        Glide.with(this)
                .load(image)
                .error(R.color.white)
                .into(ivBgImage);

        String title = r.getTitle();
        tvTitle.setText(title);
        mTvHeader.setText(title);

        String description = r.getShortDescription();

        if (description != null) {
            // The short description arrives as HTML and is rendered as styled text in the
            // TextView.
            tvOpportunityDescription.setText(Html.fromHtml(description));
        }
        webView.setWebChromeClient(new WebChromeClient());
        class CustomWebViewClient extends WebViewClient {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String linkurl) {
                if(linkurl.contains("drive.google.com")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(linkurl), "text/html");
                    // The external intent is started through the root layout's context.
                    activityOpportunityDetail.getContext().startActivity(intent);
                    return(true);
                } else if(linkurl.contains(".mp4")) {
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    view.loadUrl(linkurl);
                    return (true);
                } else if (Uri.parse(linkurl).getScheme().equals("market")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(linkurl));
                        Activity host = (Activity) view.getContext();
                        host.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {

                        // Fallback when no app handles the market link: the store web path is
                        // built from the URI's host and query, so host "details" and query
                        // "id=a.b" give "apps/details?id=a.b".
                        Uri uri = Uri.parse(linkurl);
                        view.loadUrl("http://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                        return true;
                    }
                } else {
                    view.loadUrl(linkurl);
                    return(true);
                }
            }
        }
        webView.setWebViewClient(new CustomWebViewClient());
        // Null campaign terms hide the whole section. JavaScript and DOM storage are enabled only
        // when there is content to show.
        String ekDetails = r.getCampaignPrincipals();
        if (ekDetails != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            try {
                // The terms fragment is wrapped in a full HTML page that loads a bundled asset
                // font and sets justified medium-size text; the page is loaded with an empty base
                // URL.
                String data = "<!doctype html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<style type=\"text/css\">\n" +
                        "@font-face {\n" +
                        "    font-family: MyFont;\n" +
                        "    src: url(\"file:///android_asset/BrandonText-Bold.otf\")\n" +
                        "}\n" +
                        "body {\n" +
                        "    font-family: MyFont;\n" +
                        "    font-size: medium;\n" +
                        "    text-align: justify;\n" +
                        "}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        ekDetails +
                        "</body>\n" +
                        "</html>";
                webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
            } catch (Exception ex) {
                webView.loadDataWithBaseURL("", ekDetails, "text/html", "UTF-8", "");
            }
            llCampaignPrincipals.setVisibility(View.VISIBLE);
        } else {
            llCampaignPrincipals.setVisibility(View.GONE);
        }

        // Marks the terms as expanded again, so the next plus tap collapses them.
        webViewIsVisible = true;
    }

    /**
     * Updates the icon and the reward's flag together, so onBookmarkClick sees the state that is
     * shown on screen. reward must be non-null when this is called.
     */
    @Override
    public void bookmarkStatus(boolean isMarked) {
        if (isMarked) {
            ivBookmarkDetail.setImageResource(R.drawable.icon_bookmarked);
            reward.setBookmarked(true);
        } else {
            ivBookmarkDetail.setImageResource(R.drawable.icon_sqbutton_bookmark);
            reward.setBookmarked(false);
        }
    }

    @Override
    public void showRxFailure(String message) {
        dismissRxInProcess();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };

        try {
            UtilsDialog.showPopupInformationNoDismis("Uyarı",
                    "Şu an işleminiz gerçekleştirilemiyor, lütfen daha sonra tekrar deneyin.",
                    "Tamam", onClickListener, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTeasyResponse(TeasyResponse teasyResponse) {

    }

    @Override
    public void showRxInProcess() {
        showProgress();
    }

    @Override
    public void dismissRxInProcess() {
        dismissProgress();
    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == SHARE_IMAGE
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareImage();
        }
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

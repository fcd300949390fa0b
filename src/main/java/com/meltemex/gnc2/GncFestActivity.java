/*
 * Shows a fest menu page that comes from saved state or the launch extras, or else is fetched from
 * the API, and then bind fills the screen from it. The ticket and watch buttons appear only when
 * their URLs are non-empty, and each main menu item becomes an inflated row in the container.
 * Tapping a row opens a web screen for a real URL. Otherwise a keyword in the row's key picks an
 * in-app screen, and login runs first when no token is stored. Interactive items reopen this same
 * activity with the item's submenu as a new page, so menus can nest.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.meltemex.gnc2.models.GncFestMenuItem;
import com.meltemex.gnc2.models.GncFestPage;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GncFestActivity extends BaseMenuActivity {

    /**
     * The page is read from the extras or saved state under this key and written back under it in
     * onSaveInstanceState. An interactive item also uses it to hand its submenu page to a new
     * instance of this activity.
     */
    public static final String MENU_KEY = "MENU_KEY";

    @InjectView(R.id.menuLl)
    LinearLayout mMenuLl;
    @InjectView(R.id.buyTicketIv)
    ImageView mBuyTicketIv;
    @InjectView(R.id.watchFestIv)
    ImageView mWatchFestIv;
    @InjectView(R.id.footerIv)
    ImageView mFooterIv;
    /**
     * Stays null until the fetch succeeds or a bundle supplies it, and bind reads it without a
     * null check.
     */
    private GncFestPage gncFestPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without saved state the launch extras are read instead, so a page handed over by an
        // interactive item is found under the same key.
        if(savedInstanceState == null){
            savedInstanceState = getIntent().getExtras();
        }

        // A plain launch with no extras, or a restore without a saved page, fetches the page, and
        // bind runs after the response arrives. On failure the dialog closes and nothing is bound.
        if (savedInstanceState == null || savedInstanceState.getSerializable(MENU_KEY) == null) {
            showProgressDialog();
            gncApiRequest.gncFestPage(new Callback<GncFestPage>() {
                @Override
                public void success(GncFestPage gncFestPage, Response response) {
                    GncFestActivity.this.gncFestPage = gncFestPage;
                    dismissProgressDialog();
                    bind();
                }

                @Override
                public void failure(RetrofitError error) {
                    dismissProgressDialog();
                }
            });
        } else {
            gncFestPage = (GncFestPage) savedInstanceState.getSerializable(MENU_KEY);
            bind();
        }

        // This check runs right away, whether or not the page has loaded yet, and hides the
        // gencaver image when the token is null or empty.
        if(gnc2.getToken() == null || gnc2.getToken().isEmpty()){
            findViewById(R.id.gencaverIv).setVisibility(View.GONE);
        }

    }

    /**
     * Needs gncFestPage to be set. It is called either from the fetch callback or directly with a
     * bundled page.
     */
    void bind() {


        Picasso.with(getContext()).load("http://static.example/SiteAssets/GNC/640x130.png").into(mFooterIv);

        // A null or empty ticket URL hides the button, so it never gets a click handler with no
        // target. The watch button below follows the same rule.
        if(gncFestPage.getBuyTicketUrl()!=null&&!gncFestPage.getBuyTicketUrl().isEmpty()){
            mBuyTicketIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWebActivity(gncFestPage.getBuyTicketUrl(),"Hemen Biletini Al");
                }
            });
        }else {
            mBuyTicketIv.setVisibility(View.GONE);
        }


        if(gncFestPage.getWatchCoskuUrl()!=null&&!gncFestPage.getWatchCoskuUrl().isEmpty()){
            mWatchFestIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWebActivity(gncFestPage.getWatchCoskuUrl(),"GNCFEST coşkusunu izle");
                }
            });
        }else {
            mWatchFestIv.setVisibility(View.GONE);
        }



        LayoutInflater inflater = LayoutInflater.from(getContext());

        List<GncFestMenuItem> mainMenuItems = gncFestPage.getMainMenuItems();

        // Clearing first means a second bind on the same views replaces the rows instead of adding
        // them twice.
        mMenuLl.removeAllViews();

        for (final GncFestMenuItem mainMenuItem : mainMenuItems) {

            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.view_gncfest_menu_item, null);

            TextView itemTextView = (TextView) layout.findViewById(R.id.textView);

            itemTextView.setText(mainMenuItem.getText());

            // Items whose URL contains "interactive" are drawn in a separate color. The same
            // substring later routes the tap back into this activity.
            if(mainMenuItem.getUrl().contains("interactive")){
                itemTextView.setTextColor(getResources().getColor(R.color.interactiveFestFontColor));
            }

            mMenuLl.addView(layout);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url field holds either a full URL or a routing key. For example,
                    // "Reward|12" has no protocol, so it fails to parse, contains Reward and a
                    // bar, and splits into "Reward" and "12". The reward detail screen then opens
                    // with system id 12.
                    String redirectKey = mainMenuItem.getUrl();

                    URL url=null;
                    try {
                        // A parse failure is expected for routing keys. It leaves url null so the
                        // key is matched below.
                        url = new URL(redirectKey);
                    } catch (MalformedURLException e) {

                    }

                    if(url!=null) {
                        startWebActivity(redirectKey,mainMenuItem.getText());
                    }else {
                        // Keys that are not URLs open an in-app screen
                        Intent intent = null;

                        // The tests run in this order and the first matching substring wins. For
                        // example, a key containing both Crowdsource and Community opens the
                        // crowdsourcing scroll, not the plain community screen.
                        if (redirectKey.contains("Badge")) {
                            intent = new Intent(getContext(), BadgesMenuActivity.class);
                        } else if (redirectKey.contains("Dashboard")) {
                            intent = new Intent(getContext(), DashboardMenuActivity.class);
                        } else if (redirectKey.contains("Crowdsource")) {
                            intent = new Intent(getContext(), CommunityMenuActivity.class);
                            intent.putExtra("SCROLL_KEY", "crowdsourcing");
                        } else if (redirectKey.contains("ImageList")) {
                            intent = new Intent(getContext(), CommunityMenuActivity.class);
                            intent.putExtra("SCROLL_KEY", "ImageList");
                        } else if (redirectKey.contains("Campaing")) {
                            // A bar separates the key from a number. "Campaing|3" opens the
                            // campaign detail with order 3, while the bare key scrolls the
                            // community screen to campaigns.
                            if (redirectKey.contains("|")) {
                                String[] split = redirectKey.split("\\|");
                                intent = new Intent(getContext(), CampaignDetailActivity.class);
                                intent.putExtra("ORDER_KEY", Integer.valueOf(split[1]));
                            } else {
                                intent = new Intent(getContext(), CommunityMenuActivity.class);
                                intent.putExtra("SCROLL_KEY", "Campaign");
                            }
                        } else if (redirectKey.contains("Profile")) {
                            intent = new Intent(getContext(), ProfileActivity.class);
                        } else if (redirectKey.contains("Friends")) {
                            intent = new Intent(getContext(), DashboardMenuActivity.class);
                        } else if (redirectKey.contains("Reward")) {
                            if (redirectKey.contains("|")) {
                                String[] split = redirectKey.split("\\|");
                                intent = new Intent(getContext(), RewardDetailActivity.class);
                                intent.putExtra("SYSTEM_ID_KEY", Integer.valueOf(split[1]));
                            } else {
                                intent = new Intent(getContext(), RewardsMenuActivity.class);
                            }
                        } else if (redirectKey.contains("Community")) {
                            intent = new Intent(getContext(), CommunityMenuActivity.class);
                        } else if (redirectKey.contains("interactive")) {
                            intent = new Intent(getContext(), GncFestActivity.class);
                            // The new page reuses this page's ticket and watch URLs but swaps in
                            // the item's submenu. It is passed under MENU_KEY, so the new instance
                            // binds it without a fetch.
                            GncFestPage interactiveFestPage = new GncFestPage();
                            interactiveFestPage.setBuyTicketUrl(gncFestPage.getBuyTicketUrl());
                            interactiveFestPage.setWatchCoskuUrl(gncFestPage.getWatchCoskuUrl());
                            interactiveFestPage.setMainMenuItems(mainMenuItem.getSubmenu());
                            intent.putExtra(MENU_KEY, interactiveFestPage);
                        } else if (redirectKey.contains("findFriend")) {
                            intent = new Intent(getContext(), FindFriendActivity.class);
                        }


                        if (intent == null) {
                            return;
                        }
                        // With a non-empty token the screen opens at once. Otherwise login is
                        // given a Runnable that adds the same flag and starts the same intent.
                        if (gnc2.getToken() != null && !gnc2.getToken().equals("")) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            final Intent finalIntent = intent;
                            login(new Runnable() {
                                @Override
                                public void run() {
                                    finalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(finalIntent);
                                }
                            });
                        }
                    }
                }
            });
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The page is saved only once it is set. If the activity is recreated before the fetch
        // returns, no key is saved and onCreate fetches again.
        if (gncFestPage != null) {
            outState.putSerializable(MENU_KEY, gncFestPage);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gncfest;
    }

    @Override
    String getActivityName() {
        return "GncFestActivity";
    }

    @Override
    public Context getContext() {
        return this;
    }
}

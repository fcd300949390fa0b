/*
 * Feeds a RecyclerView of opportunity cards that can be mixed with banner ad rows. A card whose
 * type is "ads" gets an ad container, which is filled with a fresh AdView sized from the card's
 * AdvSize. Any other card gets an image row with a bookmark toggle and a click action. Bookmark
 * taps go to the BaseFavoritePresenterLayer with the row position. Row taps may first pass through
 * an InterstitialAdManager, and then open a video list, a detail screen, a deeplink or a login
 * prompt, depending on the card and on isAnon. The cards list is set from outside with setCards.
 */
package com.meltemex.gnc2.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.AdvSize;
import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.presenter.layer.BaseFavoritePresenterLayer;
import com.meltemex.gnc2.utils.DeeplinkUtils;
import com.meltemex.gnc2.utils.InterstitialAdManager;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.activity.OpportunityDetailActivity;
import com.meltemex.gnc2.view.activity.SplashActivity;
import com.meltemex.gnc2.view.activity.VideoListActivity;

import java.util.List;

public class OpportunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the initial unit id until the first row click, which replaces it with that card's
     * full-page ad unit id.
     */
    private String adUnitId = "/6499/example/interstitial";
    /**
     * Used for every non-ad card row, despite the name; VIEWTYPE_ADS marks ad rows.
     */
    private static final int VIEWTYPE_BANNER = 1111;
    public static final int VIEWTYPE_ADS = 1112;
    private static final int SHARE_IMAGE = 1001;
    List<Card> cards;
    Context context;
    LastClickChangeListener mListener;
    BaseFavoritePresenterLayer baseFavoritePresenterLayer;
    /**
     * For anonymous users the bookmark icon is hidden and never wired, and non-privilege cards
     * lead to the login prompt.
     */
    boolean isAnon;

    public OpportunityAdapter(Context context, BaseFavoritePresenterLayer baseFavoritePresenterLayer, boolean isAnon) {
        this.context = context;
        this.baseFavoritePresenterLayer = baseFavoritePresenterLayer;
        this.isAnon = isAnon;
    }

    public OpportunityAdapter(
            Context context, BaseFavoritePresenterLayer baseFavoritePresenterLayer,
            boolean isAnon,
            LastClickChangeListener mListener) {
        this.context = context;
        this.baseFavoritePresenterLayer = baseFavoritePresenterLayer;
        this.isAnon = isAnon;
        this.mListener = mListener;
    }

    public Context getContext() {
        return context;
    }


    public BaseFavoritePresenterLayer getBaseFavoritePresenterLayer() {
        return baseFavoritePresenterLayer;
    }

    public void setBaseFavoritePresenterLayer(BaseFavoritePresenterLayer baseFavoritePresenterLayer) {
        this.baseFavoritePresenterLayer = baseFavoritePresenterLayer;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact type string "ads" selects the ad layout; any other value gets the card
        // layout.
        if (cards.get(position).getType().equals("ads")) {
            return VIEWTYPE_ADS;
        } else {
            return VIEWTYPE_BANNER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        if (i == VIEWTYPE_ADS) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_adaptive_banner_item, viewGroup, false);
            return new BannerViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.rv_opportunity_item, viewGroup, false);
            CardViewHolder cardViewHolder = new CardViewHolder(view);

            // Hidden once per created holder. Because bind never shows it again, this holder stays
            // without a bookmark for its whole life.
            if (isAnon) {
                cardViewHolder.ivBookmark.setVisibility(View.GONE);
            }


            return cardViewHolder;
        }

    }

    /**
     * Shared by all ad rows: each ad bind overwrites it, and loadBanner works on whichever AdView
     * was assigned last. It must be set before loadBanner is called.
     */
    public AdView adView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder adapterHolder, int position) {
        if (getItemViewType(position) == VIEWTYPE_ADS) {
            if (cards != null) {
                BannerViewHolder holder = (BannerViewHolder) adapterHolder;
                //google mobile ad
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // Holders are recycled, so ad views left from an earlier bind are destroyed and
                // removed first. The loop runs backwards so that removeViewAt does not shift the
                // indexes still to be visited.
                for (int i = holder.adContainerView.getChildCount() - 1; i >= 0; i--) {
                    View child = holder.adContainerView.getChildAt(i);
                    if (child instanceof AdView) {
                        ((AdView) child).destroy();
                        holder.adContainerView.removeViewAt(i);
                    }
                }
                adView = new AdView(context);
                adView.setAdUnitId(cards.get(position).getAdUnitID());
                holder.adContainerView.addView(adView);
                // The AdView was just added to the container; loadBanner now sizes it and requests
                // an ad through the adView field.
                loadBanner(cards.get(position).getAdvSize());
            }
        } else {
            CardViewHolder holder = (CardViewHolder) adapterHolder;

            if (position != cards.size()) {
                Card opportunityCard = cards.get(position);
                holder.tv_days_left.setText(opportunityCard.getRemainingTime());
                // The bitmap is loaded into the background image view, replacing any earlier
                // request for this row.
                Glide.with(context).asBitmap().load(opportunityCard.getImageUrl()).into(holder.ivBgImage);
                if (!isAnon) {
                    if (opportunityCard.isBookmarked()) {
                        holder.ivBookmark.setImageResource(R.drawable.icon_bookmarked);
                    } else {
                        holder.ivBookmark.setImageResource(R.drawable.icon_sqbutton_bookmark);
                    }
                    // The icon is switched as soon as the tap happens, without waiting for the
                    // presenter. The card's isBookmarked value is read on each tap to choose
                    // between remove and add.
                    holder.ivBookmark.setOnClickListener(v -> {
                        if (opportunityCard.isBookmarked()) {
                            baseFavoritePresenterLayer.removeBookmark(opportunityCard.getUrlPostfix(), position);
                            holder.ivBookmark.setImageResource(R.drawable.icon_sqbutton_bookmark);

                        } else {
                            baseFavoritePresenterLayer.addBookmark(opportunityCard.getUrlPostfix(), position);
                            holder.ivBookmark.setImageResource(R.drawable.icon_bookmarked);
                        }
                    });
                }

                // If the card asks for a full-page banner, the normal action is handed to
                // InterstitialAdManager through the redirectBannerAction override. Otherwise the
                // action runs straight away.
                holder.itemView.setOnClickListener(v -> {
                    adUnitId= opportunityCard.getFullPageBannerAdUnitId();
                    if (opportunityCard.isFullPageBanner()) {
                        new InterstitialAdManager(context, adUnitId) {
                            @Override
                            public void redirectBannerAction() {
                                bannerClickAction(opportunityCard, position);
                            }
                        };
                    } else {
                        bannerClickAction(opportunityCard, position);
                    }


                });
            }

        }
    }

    /**
     * Shows a general popup asking the user to log in; its Runnable calls SplashActivity.newIntent
     * with the flag true.
     */
    private void redirectSplash() {
        UtilsDialog.showPopupGeneral("GNÇ", "Bu Alana Erişmek İçin Giriş Yapmalısın",
                "Vazgeç", "Giriş", new Runnable() {
                    @Override
                    public void run() {
                        SplashActivity.newIntent(context, true);
                    }
                }, context);
    }

    public List<Card> getCards() {
        return cards;
    }

    /**
     * Only swaps the reference without redrawing, so the caller has to notify the adapter
     * afterwards.
     */
    public void setCards(List<Card> cards) {
        this.cards = cards;

    }

    /**
     * Looks up its views once with findViewById, so binding does not search the layout again.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivBookmark, ivBgImage;
        public TextView tv_days_left;
        public RelativeLayout rlView;
        public CardViewHolder(View itemView) {
            super(itemView);
            ivBookmark = itemView.findViewById(R.id.iv_bookmark);
            ivBgImage = itemView.findViewById(R.id.iv_bg_image);
            tv_days_left = itemView.findViewById(R.id.tv_days_left);
            rlView = itemView.findViewById(R.id.rl_view);
        }
    }

    /**
     * A null cards list counts as zero rows, so getItemViewType and onBindViewHolder are never
     * asked about a position while cards is null.
     */
    @Override
    public int getItemCount() {
        if (cards != null) {
            return cards.size();
        }
        return 0;
    }

    //Banner ads
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            adContainerView = itemView.findViewById(R.id.adView_container);
        }
    }


    /**
     * Told the clicked position before any screen is opened, in every branch of bannerClickAction.
     */
    public interface LastClickChangeListener {
        void onItemClicked(int position);
    }


    /**
     * Builds a plain ad request and loads it into the current adView field, after giving it the
     * size from getAdSize.
     */
    private void loadBanner(AdvSize advSize) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        AdSize adSize = getAdSize(advSize);
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Context must be an Activity, because it is cast to reach the window manager. Width in dp is
     * the pixel width divided by density and then truncated: 1080 px at density 2.75 gives 392.7,
     * which becomes 392.
     */
    private AdSize getAdSize(AdvSize advSize) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // A card height above 32 gives a fixed size, so a height of 50 gives AdSize(392, 50). A
        // null AdvSize, or a height of 32 or less, falls back to the anchored adaptive size for
        // the current orientation.
        if (advSize != null && advSize.getHeight()>32)
            // Inline adaptive sizes came with Mobile Ads 19.7, later than the served 19.0.1: a fixed
            // size of that width and height.
            return new AdSize(adWidth, advSize.getHeight());
        else
            return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);

    }


    /**
     * Cards that have rich videos always open VideoListActivity. Other cards open the detail
     * screen when isPrivilegeDetail is true; when it is false, anonymous users get the login
     * prompt and signed-in users follow the card's deeplink.
     */
    final void bannerClickAction(final Card opportunityCard, final int position) {
        // A null video list and an empty one are treated the same way.
        if (opportunityCard.getRichVideos() != null && opportunityCard.getRichVideos().size() > 0) {
            if (mListener != null) {
                mListener.onItemClicked(position);
            }

            context.startActivity(VideoListActivity.newIntent(context, opportunityCard.getRichVideos(),opportunityCard.getTitle(),opportunityCard.getUrlPostfix()));
        } else {
            if (mListener != null) {
                mListener.onItemClicked(position);
            }
            if (!opportunityCard.isPrivilegeDetail()) {
                if (isAnon) {
                    redirectSplash();
                } else {
                    DeeplinkUtils.redirectIntentWithDeeplink(opportunityCard,context);
                }
            }else{
                context.startActivity(OpportunityDetailActivity.newIntent(context,opportunityCard.getUrlPostfix()));
            }
        }
    }
}

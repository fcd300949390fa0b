/*
 * Callbacks an IAds implementation sends to its listeners, each naming the IAds and a network type
 * string. For init, load and display, a success flag with extra and error objects carries the
 * outcome.
 */
package sg.torneto.tgasdk.module.ads;

/**
 * What an ads network tells the page about its ads.
 */
public interface IAdsListener {
    enum VideoState {
        Started, Ended
    }

    void onAdsInit(IAds iAds, String type, boolean success, Object extra, Object error);

    void onAdsLoadState(IAds iAds, String type, int adsType, boolean success, Object extra, Object error);

    void onAdsDisplayState(IAds iAds, String type, boolean success, Object extra, Object error);

    void onAdsClicked(IAds iAds, String type, Object extra);

    void onAdsVideoState(IAds iAds, String type, VideoState state, Object extra);

    void onAdsUserRewarded(IAds iAds, String type, Object option, Object extra);

    void onCreateBannerView(IAds iAds, Object view);

    void onBannerDisplay(IAds iAds, int adsType, boolean isFloat, boolean isShow);
}

package sg.torneto.tgasdk.module.ads;

import android.app.Activity;

import java.util.HashMap;

/**
 * An ads network as the ads plugin drives it; adsType 3 is a banner.
 */
public interface IAds {
    void addListener(IAdsListener listener);

    void removeListener(IAdsListener listener);

    void init(Activity activity, String appKey, Object extra);

    void load(Activity activity, int adsType, HashMap<String, Object> values, IAdsListener bannerListener);

    void show(int adsType, HashMap<String, String> values);

    boolean isReadyAd(int adsType);
}

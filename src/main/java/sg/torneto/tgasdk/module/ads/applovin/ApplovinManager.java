/*
 * Stand-in for the SDK's AppLovin ads module: the ads service is not rebuilt here. It has no ad: init, load and show
 * report failure and no ad is ever ready.
 */
package sg.torneto.tgasdk.module.ads.applovin;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sg.torneto.tgasdk.module.ads.IAds;
import sg.torneto.tgasdk.module.ads.IAdsListener;

public class ApplovinManager implements IAds {
    private static final String TYPE = "applovin";
    /**
     * This is the instance inst returns, so every caller of inst shares its listener list.
     */
    private static final ApplovinManager INSTANCE = new ApplovinManager();
    private final List<IAdsListener> listeners = new ArrayList<>();

    public static ApplovinManager inst() {
        return INSTANCE;
    }

    @Override
    public void addListener(IAdsListener listener) {
        // Null is ignored and a listener already present is not added again, so each listener
        // hears each event once.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(IAdsListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void init(Activity activity, String appKey, Object extra) {
        // The loop runs over a copy, so a callback may add or remove listeners without a
        // ConcurrentModificationException. Every listener hears that init failed, with no error
        // object.
        for (IAdsListener l : new ArrayList<>(listeners)) l.onAdsInit(this, TYPE, false, extra, null);
    }

    @Override
    public void load(Activity activity, int adsType, HashMap<String, Object> values, IAdsListener bannerListener) {
        // The request's values go out as extra with a failed load state, and bannerListener is not
        // called.
        for (IAdsListener l : new ArrayList<>(listeners)) l.onAdsLoadState(this, TYPE, adsType, false, values, null);
    }

    @Override
    public void show(int adsType, HashMap<String, String> values) {
        // Each listener gets a failed display report, with the values map as extra.
        for (IAdsListener l : new ArrayList<>(listeners)) l.onAdsDisplayState(this, TYPE, false, values, null);
    }

    @Override
    public boolean isReadyAd(int adsType) {
        return false;
    }
}

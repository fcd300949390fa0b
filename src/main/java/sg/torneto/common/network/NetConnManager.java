/*
 * Tracks whether the device has a validated internet connection and tells registered listeners
 * when that changes. The single instance is reached through inst(). init runs one check at once
 * and then registers the instance for connectivity broadcasts. Each broadcast re-runs
 * isNetSystemUsable, which stores the result in a volatile flag, and then hands the result to
 * every live listener. Listeners are held through weak references, and entries whose listener has
 * been collected are dropped during notification. unInit unregisters the receiver and clears the
 * init flag so that init can register again.
 */
package sg.torneto.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import sg.torneto.common.logs.SdkLogUtils;

/**
 * Receives the connectivity broadcasts itself, so the same object is both the receiver and the
 * state holder.
 */
public class NetConnManager extends BroadcastReceiver {

    /**
     * Volatile so that isConnect sees the value last written by isNetSystemUsable on any thread
     * without locking.
     */
    private volatile boolean isConnected = false;
    private boolean isReg = false;
    private boolean isInit = false;
    /**
     * Weak references mean adding a listener does not keep it alive; a collected listener leaves
     * an empty reference behind until callback or removeListener removes it.
     */
    private ArrayList<WeakReference<INetworkListener>> wrListeners = new ArrayList<>();


    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first loaded, which happens on the
     * first inst() call, and JVM class initialisation makes that creation happen once.
     */
    public static class SingletonHolder {
        private static final NetConnManager INSTANCE = new NetConnManager();

        private SingletonHolder() {
        }
    }

    private NetConnManager() {
    }

    public static final NetConnManager inst() {
        return NetConnManager.SingletonHolder.INSTANCE;
    }

    /**
     * Duplicates are not checked, so adding the same listener twice makes it notified twice per
     * change.
     */
    public synchronized void addListener(INetworkListener listener) {
        wrListeners.add(new WeakReference<>(listener));
    }


    /**
     * The check and the registration run under the instance lock, so concurrent calls register the
     * receiver once; later calls return at once until unInit clears isInit.
     */
    public void init(Context context) {
        synchronized (this) {
            if (isInit) {
                return;
            }
            isInit = true;
            // 第一次需要手动检测一次网络状态
            isNetSystemUsable(context);

            // isReg separately guards registerReceiver, since registering the same receiver again
            // would duplicate broadcasts.
            if (!isReg) {
                isReg = true;
                context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }

    /**
     * Returns the last stored result without querying the system; it stays false until init or a
     * broadcast has run a check.
     */
    public boolean isConnect() {
        return isConnected;
    }

    /**
     * 网络环境是否可用
     *
     * @return True:网络可用 ; False:网络不可用
     */
    public boolean isNetSystemUsable(Context context) {
        // Start from false, so a null context, SDK below 23, no active network or a thrown exception
        // all give false.
        boolean connected = false;
        if (context == null) {
            isConnected = false;
            return false;
        }

        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork needs API 23, so older devices skip this block and keep connected
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities nc = mgr.getNetworkCapabilities(mgr.getActiveNetwork());
                if (nc != null) {
                    boolean hasInternet = nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    boolean isForeground = nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND);
                    boolean isValidated = nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    // queried but not part of the result
                    nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
                    // Internet access and validation are both needed to count as connected.
                    connected = hasInternet && isValidated;
                }
            }
        } catch (Throwable t) {
            SdkLogUtils.e(t);
        }

        // Written on every path after the null check, including after an exception, so the cached
        // flag always matches the returned value.
        isConnected = connected;
        return connected;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast carries no state that is used; the current state is queried again and then
        // pushed to listeners.
        this.callback(isNetSystemUsable(context));
    }


    /**
     * Listeners run while the instance lock is held, so a listener that blocks also blocks
     * addListener, removeListener and init on other threads.
     */
    private void callback(boolean isConn) {
        try {
            INetworkListener ins;
            synchronized (this) {
                // Walks from the end so that removing index i does not shift the entries still to
                // be visited; e.g. with three entries and a cleared one at index 1, indices 2, 1
                // and 0 are each visited once.
                for (int i = wrListeners.size() - 1; i > -1; i--) {
                    ins = wrListeners.get(i).get();
                    if (ins != null) {
                        ins.onNetworkChange(isConn);
                    } else {
                        wrListeners.remove(i);
                    }
                }
            }
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        }
    }

    /**
     * Removes only the last matching entry, so a listener added twice needs two calls; passing
     * null removes one entry whose referent was collected.
     */
    public synchronized void removeListener(INetworkListener listener) {
        for (int i = wrListeners.size() - 1; i > -1; i--) {
            if (wrListeners.get(i).get() == listener) {
                wrListeners.remove(i);
                return;
            }
        }
    }

    /**
     * Unlike init this is not synchronized, and it does nothing when the receiver was never
     * registered.
     */
    public void unInit(Context context) {
        if (context == null) {
            return;
        }

        if (isReg) {
            try {
                context.unregisterReceiver(this);
            } catch (Exception e) {
                SdkLogUtils.e(e.getMessage());
            } finally {
                // Flags are reset in finally, so even if unregisterReceiver throws, the next init
                // registers again.
                isReg = false;
                isInit = false;
            }
        }
    }

    public interface INetworkListener {
        void onNetworkChange(boolean isConn);
    }


}

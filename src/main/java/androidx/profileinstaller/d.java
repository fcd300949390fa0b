/*
 * A Runnable that stores a target, an argument and an integer kind. When run, it passes the target
 * and argument to one of seven static helpers chosen by kind. The casts in each branch fix which
 * types a given kind accepts, so whoever constructs it must choose the kind and the objects
 * together.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.view.Surface;

import com.applovin.exoplayer2.b.g;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class d implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * kind is last in the parameter list but is read first in run; the values 0 to 5 each select a
     * named case.
     */
    public d(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.c;
        Object argument = this.e;
        Object target = this.d;
        // For example, kind 5 casts argument to a Surface and calls the video event dispatcher
        // helper. A mismatched type throws ClassCastException when run executes, not at
        // construction.
        switch (kind) {
            case 0:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) target, (Context) argument);
                return;
            case 1:
                g.a_2.g((g.a_2) target, (String) argument);
                return;
            case 2:
                com.applovin.exoplayer2.d.g.a_2.d((com.applovin.exoplayer2.d.g.a_2) target, (com.applovin.exoplayer2.d.g) argument);
                return;
            case 3:
                n_2.a_2.h((n_2.a_2) target, (o_2) argument);
                return;
            case 4:
                DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) argument);
                return;
            case 5:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) target, (Surface) argument);
                return;
            // Any kind outside 0 to 5, including negative values, lands here and is handled as a
            // CPU gauge collector with a Timer.
            default:
                CpuGaugeCollector.a((CpuGaugeCollector) target, (Timer) argument);
                return;
        }
    }
}

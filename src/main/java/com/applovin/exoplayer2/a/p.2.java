package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * The same fields serve two interfaces. Each one casts d and e to its own types.
 */
public final class p implements com.applovin.exoplayer2.l.p.a_2, SynchronizationGuard.CriticalSection {

    public final int c;
    public final Object d;
    public final Object e;

    public p(Object d, Object e, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final Object execute() {
        // execute ignores c.
        return Uploader.b((Uploader) d, (TransportContext) e);
    }

    @Override
    public final void invoke(Object arg) {
        b_2.a_2 eventTime = (b_2.a_2) d;
        // 0 expects a counters object in e, and any other value expects an.a_2.
        switch (c) {
            case 0:
                a_2.R(
                        eventTime, (com.applovin.exoplayer2.c.e) e, (b_2) arg);
                return;
            default:
                a_2.u(eventTime, (an.a_2) e, (b_2) arg);
        }
    }
}

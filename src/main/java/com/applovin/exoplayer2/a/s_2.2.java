package com.applovin.exoplayer2.a;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;

public final class s_2 implements com.applovin.exoplayer2.l.p.a_2, SynchronizationGuard.CriticalSection {

    public final int c;
    public final Object d;
    public final Object e;

    public s_2(Object d, Object e, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final Object execute() {
        // execute ignores c and expects d to be an Uploader and e a Map.
        return Uploader.c((Uploader) d, (Map) e);
    }

    @Override
    public final void invoke(Object arg) {
        b_2.a_2 eventTime = (b_2.a_2) d;
        // e is cast to String before the switch, so both branches require text in e.
        String text = (String) e;
        b_2 listener = (b_2) arg;
        switch (c) {
            case 0:
                a_2.E(
                        eventTime, text, listener);
                return;
            default:
                a_2.c(
                        eventTime, text, listener);
        }
    }
}

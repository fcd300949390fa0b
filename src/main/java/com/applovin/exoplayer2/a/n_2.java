/*
 * Forwards either an l.p.a_2 callback or a Task continuation to static handlers, with d and e as
 * their arguments.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;

import com.applovin.exoplayer2.ak;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class n_2
        implements com.applovin.exoplayer2.l.p.a_2, Continuation {

    public final int c;
    public final Object d;
    public final Object e;

    public n_2(Object d, Object e, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void invoke(Object arg) {
        // d is cast before the switch, so both branches need an event time in d. A c of 0 pairs it
        // with ak, and any other value pairs it with c.e counters.
        b_2.a_2 eventTime = (b_2.a_2) d;
        switch (c) {
            case 0:
                a_2.g0(eventTime, (ak) e, (b_2) arg);
                return;
            default:
                a_2.j0(eventTime, (com.applovin.exoplayer2.c.e) e, (b_2) arg);
        }
    }

    @Override
    public final Object then(Task task) {
        return FcmBroadcastProcessor.c((Context) d, (Intent) e, task);
    }
}

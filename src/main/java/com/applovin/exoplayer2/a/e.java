/*
 * Adapts one of two static a_2 handlers to the l.p.a_2 callback. Field c picks the handler, and
 * invoke's argument is cast to b_2 and passed last.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.j.h;
import com.applovin.exoplayer2.v_2;

public final class e implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b_2.a_2 d;
    public final g_2 e;
    public final Object f;

    public e(
            b_2.a_2 d, g_2 e, Object f, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final void invoke(Object arg) {
        switch (c) {
            case 0:
                a_2.N(d, (ad) e, (h) f, (b_2) arg);
                return;
            // Any c other than 0 lands here, so e and f must then be a v_2 and a c.h.
            default:
                a_2.l(d, (v_2) e, (com.applovin.exoplayer2.c.h) f, (b_2) arg);
        }
    }
}

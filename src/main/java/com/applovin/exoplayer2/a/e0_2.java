/*
 * One holder serves three callbacks, and each reads c and d as different types: an event time and
 * m_2 for invoke, a menu and fragment for itemClick, and a listener and executor for
 * onTokenReceived. Register an instance only for the callback matching its arguments, or the casts
 * throw ClassCastException.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m_2;
import com.obsalio.ObsalioExecutor;
import com.obsalio.TokenResult;
import com.obsalio.callbacks.NMPushTokenResultListener;

import sg.torneto.common.ui.widget.floatmenu.FloatActionMenu;
import sg.torneto.tgasdk.ui.fragment.WebGameFragment;

public final class e0_2
        implements com.applovin.exoplayer2.l.p.a_2, TokenResult, FloatActionMenu.OnItemClick {

    public final Object c;
    public final Object d;

    public e0_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public final void invoke(final Object arg) {
        a_2.h0((b_2.a_2) c, (m_2) d, (b_2) arg);
    }

    @Override
    public final void itemClick(final int idx) {
        WebGameFragment.h((FloatActionMenu) c, (WebGameFragment) d, idx);
    }

    @Override
    public final void onTokenReceived(
            final String pushKey, final String s) {
        ObsalioExecutor.d((NMPushTokenResultListener) c, (ObsalioExecutor) d, pushKey, s);
    }
}

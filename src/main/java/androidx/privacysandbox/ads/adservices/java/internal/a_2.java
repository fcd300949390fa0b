/*
 * Stores two references and forwards them to one static helper, depending on which interface the
 * caller uses. attachCompleter passes the Deferred in c, the value in d and the completer to
 * CoroutineAdapterKt.a and returns its result. invoke passes c, d and the event argument to a_2.v.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.m.o_2;

import kotlinx.coroutines.Deferred;

public final class a_2 implements p.a_2, CallbackToFutureAdapter.Resolver {
    public final Object c;
    public final Object d;

    public a_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((Deferred) this.c, this.d, completer);
    }

    @Override // com.applovin.exoplayer2.l.p.a_2
    public final void invoke(Object o) {
        com.applovin.exoplayer2.a.a_2.v((b_2.a_2) this.c, (o_2) this.d, (b_2) o);
    }
}

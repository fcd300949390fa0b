/*
 * Merges many single-call adapters into one class. They cover SQLite getters, a DRM release
 * signal, extractor factories for two media stacks, bundle decoders, an HLS chunk extractor
 * factory, an upload step run under a synchronization guard and analytics listener dispatch. The
 * kind c picks the behavior in apply, fromBundle and invoke, and each of these methods numbers its
 * cases in its own way.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.v_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.List;
import java.util.Map;

/**
 * Kinds made with p(int) serve the first six interfaces; those made with p(d, e, c) serve the last two, which
 * use the same c and cast d and e each to its own types.
 */
public final class p implements Function, g_2.a_2, com.applovin.exoplayer2.e.l, Consumer, ExtractorsFactory, HlsExtractorFactory,
        com.applovin.exoplayer2.l.p.a_2, SynchronizationGuard.CriticalSection {
    /**
     * The same value means different things per method. For example, kind 0 is inTransaction in
     * apply, the v_2 decoder in fromBundle and the R dispatch in invoke.
     */
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Leaves d and e null, so execute and invoke would pass null captures if called on such an
     * instance.
     */
    public p(int kind) {
        this.c = kind;
        this.d = null;
        this.e = null;
    }

    /**
     * The parameter order differs from the field order: the two captures come first and the kind
     * last.
     */
    public p(Object d, Object e, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * Signals a DRM session release to each dispatcher given; the kind is ignored.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionReleased();
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Kind 0 returns the boxed inTransaction flag of a database. Any other kind treats the
        // input as a compiled statement and returns the string its one-value query yields.
        switch (this.c) {
            case 0:
                return ((SupportSQLiteDatabase) obj).inTransaction();
            default:
                return ((SupportSQLiteStatement) obj).simpleQueryForString();
        }
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput) {
        // Forwards every argument unchanged to the MediaParser-backed chunk extractor factory; the
        // kind and the captures are unused.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput);
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors_2() {
        return com.applovin.exoplayer2.e.c.b_2.e();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return TsExtractor.a();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        // Only kind 2 uses the ab.e decoder; every other kind, including 0 and 1, goes through
        // v_2.b.
        switch (this.c) {
            case 2:
                return ab.e.b(bundle);
            default:
                return v_2.b(bundle);
        }
    }

    /**
     * Called as a critical section of the synchronization guard: passes the captured uploader and
     * transport context to Uploader.b and returns its result.
     */
    @Override
    public final Object execute() {
        return Uploader.b((Uploader) d, (TransportContext) e);
    }

    @Override
    public final void invoke(Object arg) {
        // d is cast before the switch, so both branches share the event time. e is cast per
        // branch, because kind 0 stores a c.e and other kinds store an an.a_2.
        b_2.a_2 eventTime = (b_2.a_2) d;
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

/*
 * Bundles one-step adapters for SQLite queries, DRM event dispatch, extractor creation and bundle
 * decoding. The kind field c_3 is read only by apply. There, kind 0 reports whether the current
 * thread holds the database lock, and any other kind returns the database path. Every other method
 * behaves the same for any kind.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.j.c;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.util.Consumer;

import java.util.Map;

public final class l implements Function, com.applovin.exoplayer2.e.l, g_2.a_2, Consumer, ExtractorsFactory {
    public final int c_3;

    public l(int kind) {
        this.c_3 = kind;
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * Signals to each dispatcher passed in that a DRM session was acquired.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionAcquired();
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // The cast happens before the switch, so a non-database input fails whatever the kind.
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
        switch (this.c_3) {
            case 0:
                return database.isDbLockedByCurrentThread();
            default:
                return database.getPath();
        }
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors_2() {
        // Returns the extractor set built by e.i.w_2.b; the kind plays no part.
        return com.applovin.exoplayer2.e.i.w_2.b();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Builds the library's Ogg extractor set.
        return OggExtractor.a();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        // Ignores the kind and always decodes through c.c_2.d.
        return c.c_2.d(bundle);
    }
}

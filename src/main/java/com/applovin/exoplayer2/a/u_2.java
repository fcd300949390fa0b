/*
 * Gathers adapters for a statement update, a DRM key-restore signal, two extractor factory
 * interfaces and bundle decoding. Only fromBundle reads the kind c_3: kind 1 decodes through ab.c
 * and every other kind through p.b. Every other method ignores the kind and makes one forwarding
 * call.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.util.Consumer;

import java.util.Map;

public final class u_2 implements Function, g_2.a_2, com.applovin.exoplayer2.e.l, Consumer, ExtractorsFactory {
    public final int c_3;

    public u_2(int kind) {
        this.c_3 = kind;
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] a(Uri uri, Map map) {
        // Passes this instance, the uri and the map to the shared b0_2.a helper.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * Tells each dispatcher passed in that DRM keys were restored.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Runs the statement as an UPDATE or DELETE and returns the boxed count of affected rows.
        return ((SupportSQLiteStatement) obj).executeUpdateDelete();
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors_2() {
        return com.applovin.exoplayer2.e.b.b_2.d();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Builds the PsExtractor set; the kind plays no part.
        return PsExtractor.a();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        // Example: kind 0 or 2 decodes with p.b; only kind 1 reaches ab.c.
        switch (this.c_3) {
            case 1:
                return ab.c.b(bundle);
            default:
                return com.applovin.exoplayer2.p.b(bundle);
        }
    }
}

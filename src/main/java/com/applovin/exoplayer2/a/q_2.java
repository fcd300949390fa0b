/*
 * Adapts the attached-database listing, two extractor factory interfaces and bundle decoding in
 * one class. The kind c matters only in createExtractors and fromBundle. In createExtractors, kind
 * 5 takes the helper's extractor set and any other kind builds the WAV set. In fromBundle, kinds 1
 * and 2 choose ac and ba, and anything else goes to x_2.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.e.e.d;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.x_2;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

import java.util.Map;

public final class q_2 implements Function, g_2.a_2, com.applovin.exoplayer2.e.l, ExtractorsFactory {
    public final int c;

    public q_2(int kind) {
        this.c = kind;
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Returns the database's attached-database list; the kind is ignored.
        return ((SupportSQLiteDatabase) obj).getAttachedDbs();
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors_2() {
        // Returns the extractor set built by e.e.d.i, whatever the kind.
        return d.i();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Kind 5 delegates to b_2.b instead of WavExtractor.a, so one class serves as two
        // different factories depending on how it was built.
        switch (this.c) {
            case 5:
                return com.google.android.exoplayer2.extractor.b_2.b();
            default:
                return WavExtractor.a();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int kind = this.c;
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        // Example: kind 1 decodes with ac.b and kind 2 with ba.b; 0, 3 or any other value goes to
        // x_2.c.
        switch (this.c) {
            case 1:
                return ac.b(bundle);
            case 2:
                return ba.b(bundle);
            default:
                return x_2.c(bundle);
        }
    }
}

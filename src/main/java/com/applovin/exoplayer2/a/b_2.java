/*
 * Packs several unrelated one-call adapters into one class, each forwarding its argument to a
 * single helper or library call. Only fromBundle reads the kind field c, choosing between two
 * bundle decoders. Every other method acts the same for any kind.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.e.g.e;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Map;

public final class b_2 implements Function, g_2.a_2, com.applovin.exoplayer2.e.l, ExtractorsFactory, LibraryVersionComponent.VersionExtractor, SuccessContinuation {
    /**
     * Read only by fromBundle: kind 1 builds ak, and every other value uses the h.a.a_2 decoder.
     */
    public final int c;

    public b_2(int kind) {
        this.c = kind;
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] a(Uri uri, Map map) {
        // Passes this instance, the uri and the map to the shared helper b0_2.a instead of
        // building extractors directly.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        // Function is untyped, so the boolean integrity-check result comes back boxed as an
        // Object.
        return ((SupportSQLiteDatabase) input).isDatabaseIntegrityOk();
    }

    @Override // com.applovin.exoplayer2.e.l
    public final h_2[] createExtractors_2() {
        return e.e();
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // The argument is cast to a Context; any other type throws ClassCastException.
        return FirebaseCommonRegistrar.b((Context) obj);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        // Example: kind 1 yields new ak(bundle), while kind 0, 2 or any other value goes to the
        // default decoder.
        switch (this.c) {
            case 1:
                return new ak(bundle);
            default:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Receives the ConfigContainer produced by the preceding successful task; the returned
        // Task is what the chain continues with.
        return FirebaseRemoteConfig.e((ConfigContainer) obj);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Unlike createExtractors_2, this builds the library's FLV extractor set through
        // FlvExtractor.a.
        return FlvExtractor.a();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }
}

/*
 * Gathers adapters for SQLite, media bundles, extractor factories and Firebase components into one
 * class keyed by an integer kind. The kind field c is read only by apply and fromBundle, and the
 * two number their cases differently. apply has kind 0 and a default; fromBundle has kinds 1 and 2
 * and a default. The remaining methods ignore the kind and each forward straight to one call.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.b.d;
import com.applovin.exoplayer2.d.g;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h;
import com.applovin.exoplayer2.o_2;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.List;
import java.util.Map;

public final class j implements Function, g_2.a_2, h, ExtractorsFactory, ComponentRegistrarProcessor, Continuation, Transformer {
    /**
     * One instance's kind affects both apply and fromBundle at once. For example, kind 1 means the
     * byte-array path in apply and the ab decoder in fromBundle.
     */
    public final int c;

    public j(int kind) {
        this.c = kind;
    }

    /**
     * Calls a() on each g.a_2 it is given, whatever the kind.
     */
    @Override // com.applovin.exoplayer2.l.h
    public final void accept(Object obj) {
        ((g.a_2) obj).a();
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        // Kind 0 returns the boxed boolean from yieldIfContendedSafely. Any other kind treats the
        // input as a MessagingClientEventExtension and returns its serialized bytes.
        switch (this.c) {
            case 0:
                return ((SupportSQLiteDatabase) input).yieldIfContendedSafely();
            default:
                return ((MessagingClientEventExtension) input).toByteArray();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Builds the ADTS extractor set; the kind is ignored.
        return AdtsExtractor.a();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        // Example: kind 2 decodes through d.b, while kind 0 or 3 falls through to o_2.b.
        switch (this.c) {
            case 1:
                return ab.b(bundle);
            case 2:
                return d.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as is, so this processor filters nothing.
        return componentRegistrar.getComponents();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Hands the finished task to FcmBroadcastProcessor.b and returns its result as the
        // continuation value.
        return FcmBroadcastProcessor.b(task);
    }
}
